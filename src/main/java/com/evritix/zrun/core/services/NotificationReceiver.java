/*
 * Listens for notifications posted on the device and forwards each one's package name, title and
 * text. For every posted notification it reads the title and text from the extras. It passes them
 * to onPostedCallback when both are present and a callback is set, logs them, and then sends an
 * in-process local broadcast with action ACTION_NOTIFICATION_EVENT carrying the same three values.
 * Connection, disconnection and removal events do nothing.
 */
package com.evritix.zrun.core.services;

import android.content.Intent;
import android.os.BaseBundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import logging.LogUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Set;

import kotlin.Unit;

import kotlin.collections.SetsKt;

public final class NotificationReceiver extends NotificationListenerService {

    public final Set<String> ignoredPackages = SetsKt.setOf(
            "com.sdu.didi.psnger",    // 滴滴打车乘客端
            "com.tencent.mobileqq",   // QQ聊天
            "com.tencent.mm",         // 微信聊天
            "com.whatsapp",           // whatsapp
            "com.facebook.orca",      // Facebook Messenger
            "com.twitter.android",    // Twitter
            "com.linkedin.android",   // LinkedIn
            "com.instagram.android",  // Instagram
            "com.facebook.katana",    // Facebook
            "com.skype.raider",       // Skype
            "com.taobao.taobao",      // 淘宝
            "com.eg.android.AlipayGphone", // 支付宝
            "jp.naver.line.android",  // Line
            "com.kakao.talk",         // KakaoTalk
            "com.snapchat.android",    // Snapchat
            "com.google.android.gm",   // Gmail
            "com.ss.android.ugc.aweme",//抖音
            "com.ss.android.ugc.aweme.lite",//抖音极速版
            "com.ss.android.ugc.live",
            "com.xingin.xhs",//小红书
            "com.sina.weibo",//微博
            "com.smile.gifmaker",//快手
            "com.kuaishou.nebula",//快手极速版
            "com.ifeng.finance",
            "com.sankuai.meituan",
            "com.ximalaya.ting.android",
            "com.ximalaya.ting.lite"
    );

    public final String tag = "NotificationReceiver";
    /**
     * Receives (packageName, title, text) and is called only when title and text are both
     * non-null, while the broadcast below goes out either way.
     */
    public Function3<? super String, ? super String, ? super String, Unit> onPostedCallback;

    // 当通知监听器连接时调用
    @Override
    public void onListenerConnected() {
    }

    // 当通知监听器断开连接时调用
    @Override
    public void onListenerDisconnected() {
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationPosted(StatusBarNotification sbn) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
        super.onNotificationPosted(sbn);
        try {
            BaseBundle extras = sbn.getNotification().extras;
            String packageName = sbn.getPackageName();
            // Bundle.getString returns null when the key is missing or its value is not a String,
            // so a title stored as a styled CharSequence reads as null here.
            String title = extras.getString("android.title");
            String text = extras.getString("android.text");

            if (title != null && text != null) {
                Function3<? super String, ? super String, ? super String, Unit> callback = this.onPostedCallback;
                if (callback != null) {
                    Intrinsics.checkNotNull(packageName);
                    callback.invoke(packageName, title, text);
                }
            }
            LogUtils.tag(this.tag).debug("消息监听 -》 onNotificationPosted: " + packageName + ", " + title + ", " + text);
            // Sent even when title or text is null, in which case receivers get those extras as
            // null; LocalBroadcastManager delivers only to receivers registered in this process.
            Intent intent = new Intent("ACTION_NOTIFICATION_EVENT");
            intent.putExtra("packageName", packageName);
            intent.putExtra("title", title);
            intent.putExtra("text", text);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
    }
}
