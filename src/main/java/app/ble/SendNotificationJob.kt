package app.ble

/** 发送APP消息通知到设备 */
internal suspend fun AppBleManager.sendNotification(packageName: String, title: String, message: String) {
        /**
         * 发送APP消息通知
         * type charSequence
          QQ_TYPE: Int = 0x02
          WECHAT_TYPE: Int = 0x03
          FACEBOOK_TYPE: Int = 0x04
          WHATSAPP_TYPE: Int = 0x06
          INSTAGRAM_TYPE: Int = 0x07
          LINKEDIN_TYPE: Int = 0x08
          MESSENGER_TYPE: Int = 0x09
          TWITTER_TYPE: Int = 0x05
          LINE_TYPE: Int = 0x0b
          SKYPE_TYPE: Int = 0x0a
          KAKAO_TALK_TYPE: Int = 0x0f
          SNAPCHAT_TYPE: Int = 0x10
          GMAIL_TYPE: Int = 0x11
          XINGIN_TYPE: Int = 0x12
          DOUYIN_TYPE: Int = 0x13
          AWEME_TYPE: Int = 0x13
          KUAISHOU_TYPE: Int = 0x14
          SINA_WEIBO_TYPE: Int = 0x15
          FIND_TYPE: Int = 0x16
          XIMALAYA: Int = 0x17
          ALIPAY: Int = 0x0c
          TAOBAO: Int = 0x0d
          MEITUAN: Int = 0x18
          DIDI: Int = 0x19
          OTHER_TYPE: Int = 0x1f
         */
        val typeByte = when (packageName) {
            "com.tencent.mobileqq" -> 0x02 // QQ
            "com.tencent.mm" -> 0x03 // 微信
            "com.facebook.katana" -> 0x04 //Facebook(脸书)
            "com.whatsapp" -> 0x06 //WhatsApp
            "com.instagram.android" -> 0x07 //Instagram
            "com.linkedin.android" -> 0x08 //LinkedIn
            "com.facebook.orca" -> 0x09 //Facebook Messenger
            "com.twitter.android" -> 0x05 // Twitter
            "jp.naver.line.android" -> 0x0b // LINE
            "com.skype.raider" -> 0x0a //skype
            "com.kakao.talk" -> 0x0f // KAKAO_TALK
            "com.snapchat.android" -> 0x10 //Snapchat
            "com.google.android.gm" -> 0x11 // Gmail
            "com.xingin.xhs" -> 0x12 // 小红书
            "com.ss.android.ugc.aweme.lite" -> 0x13 //抖音极速版
            "com.ss.android.ugc.aweme" -> 0x13 //抖音
            "com.smile.gifmaker" -> 0x14 //快手
            "com.kuaishou.nebula" -> 0x14 //快手
            "com.ss.android.ugc.live" -> 0x13 //火山小视频
            "com.sina.weibo" -> 0x15 //微博
            "com.taobao.taobao" -> 0x0d // Taobao
            "com.eg.android.AlipayGphone" -> 0x0c // Alipay
            "com.ximalaya.ting.android" -> 0x17
            "com.ximalaya.ting.lite" -> 0x17
            "com.ifeng.finance" -> 0x16
            "com.sdu.didi.psnger" -> 0x19
            "com.sankuai.meituan" -> 0x18
            else -> 0x1f  // 其他应用
    }
        // Title and body travel as one string joined by a colon, e.g. "Tom" and "hi" become
        // "Tom:hi".
        val message1 = "$title:$message"
        // Several packages share a code: both aweme variants and ugc.live send 0x13, both Kuaishou
        // packages 0x14, both Ximalaya packages 0x17, and any unlisted package sends 0x1f. All
        // codes fit in one byte, so toByte() keeps them unchanged.
        commandManager.command_a2d_sendNotification(typeByte.toByte(), message1)
}
