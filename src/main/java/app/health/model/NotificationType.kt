/*
 * Declaration order sets each constant's ordinal, so inserting or reordering entries changes them.
 */
package app.health.model

/**
 * 消息推送的应用类型（通知开关 notify_value 中各位的含义见 NotificationActivity）
 */
enum class NotificationType {
    QQ, WECHAT, FACEBOOK, WHATSAPP, INSTAGRAM, LINKEDIN, MESSENGER, X, LINE, SKYPE, KAKAO_TALK,
    SNAPCHAT, GMAIL, REDBOOK, TITOK, KUAISHOU, WEIBO, TAOBAO, ALIPAY, CALL, SMS, OTHER
}
