/*
 * Runs as a foreground Android service that relays phone events to a BLE device and keeps a bound
 * device reconnecting. onCreate enters the foreground and registers a local receiver that turns
 * notification broadcasts into MessageModel values sent on AppBleManager's event channel.
 * onStartCommand initializes AppBleManager once per instance, attaches call-state and SMS
 * listeners when their permissions are granted, and then collects the connection-state flow. While
 * the link is not ready and the bind flag is set, a timer retries the connection every 10 seconds.
 * onDestroy stops the timer, cancels the coroutine scope and detaches the call listener.
 */
package com.evritix.zrun.core.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.provider.Telephony
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ble.AppBleManager
import app.health.model.MessageModel
import adapter.MmkvStore
import adapter.RingPlayer
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evritix.zrun.R
import com.evritix.zrun.ui.main.MainActivity
import androidx.core.app.NotificationCompat
import logging.LogUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import telephony.CallStateListener
import telephony.SmsReceiverListener

class AppService : Service() {

    private val logTag = "AppService"

    private val binder = LocalBinder()
    /**
     * Period of the reconnect timer; the first attempt runs immediately because startTimer
     * schedules with zero delay, so ticks fall at 0 s, 10 s, 20 s and so on.
     */
    private val pollIntervalMs = 10_000L

    companion object {
        /**
         * Pushes the phone state before the call log for the number, so the device receives them
         * in that order.
         */
        private fun handleCallState(state: Int, num: String) {
            AppBleManager.instance.setPhoneState(state)
            AppBleManager.instance.sendCallLog(num)
        }

        private fun handleSmsReceived(sender: String, content: String) {
            AppBleManager.instance.sendSMS(sender, content)
        }
    }

    /**
     * SupervisorJob keeps one failing child, such as a reconnect tick, from cancelling the state
     * collector or later ticks; everything in it is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Guards AppBleManager.init so repeated start commands run it only once per service instance.
     */
    private var started = false
    private var timer: Timer? = null
    /**
     * Holds the single connection-state collector; onStartCommand cancels it before launching a
     * new one, so repeated start commands never stack collectors.
     */
    private var stateJob: Job? = null

    /**
     * Builds the notification that startForeground requires; tapping it opens MainActivity, and a
     * priority of -1 is the low priority that matches the channel's IMPORTANCE_LOW.
     */
    private fun createForegroundNotification(): Notification {
        val channelId = createNotificationChannel2()
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(
                this,
                MainActivity::class.java
            ), PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_service_title))
            .setContentText("service")
            .setPriority(-1)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
    }

    /**
     * Creating a channel whose id already exists does not duplicate it, so calling this on every
     * onCreate is harmless.
     */
    private fun createNotificationChannel2(): String {
        val channelId = "bluetooth_service"
        val channel = NotificationChannel(
            channelId, getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(channel)
        return channelId
    }

    private var callListener: CallStateListener? = null
    private var smsListener: SmsReceiverListener? = null

    /**
     * Each listener is created only when its permission is granted and it is still null, so
     * repeated calls add nothing, and a permission granted later is picked up on the next call.
     */
    fun startDevice() {
        // 电话状态监听
        if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
            // 如果没有初始化，则重新初始化
            if (callListener == null) {
                callListener = CallStateListener(this)
                callListener!!.setOnCallStateListener { state, num ->
                    handleCallState(state, num)
                }
                // 开始监听电话状态
                listenPhoneState()
            }
        }

        // 短信监听
        if (XXPermissions.isGranted(this, Permission.RECEIVE_SMS)) {
            // 如果没有初始化，则重新初始化
            if (smsListener == null) {
                smsListener = SmsReceiverListener()
                // 开始监听短信内容
                registerSmsReceiver()
                // 开始处理短信通知
                smsListener!!.setOnSmsReceivedListener { from: String, body: String ->
                    handleSmsReceived(
                        from,
                        body
                    )
                }
            }


        }
    }


    private fun registerSmsReceiver() {
        // Receives the system SMS_RECEIVED broadcast; the handler is attached to smsListener just
        // after this registration.
        val filter = IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
        try {
            smsListener?.let {
                // A failed registration is swallowed so SMS forwarding stays off without aborting
                // the service's start.
                registerReceiver(it, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun listenPhoneState() {
        val telephonyManager = getSystemService(TelephonyManager::class.java) as TelephonyManager
        // Call-state callbacks keep flowing until onDestroy re-registers the same listener with
        // LISTEN_NONE.
        telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private fun startTimer() {
        // Cancels any earlier timer first, so each call leaves exactly one schedule running and
        // restarts it from a zero delay.
        stopTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Each tick hands the work to an IO coroutine, so storage reads and the connect
                // call stay off the Timer thread.
                scope.launch(Dispatchers.IO) {
                    LogUtils.tag(logTag).debug("轮询器：执行")
                    val address = MmkvStore.instance.getString("device_mac", null)
                    val state =
                        MmkvStore.instance.getBoolean("device_bind_state", false)
                    // 没有绑定设备或者解绑了，那么也不进行重连
                    if (!state) {
                        // Stops future ticks once the device is no longer bound; the current
                        // coroutine then exits without connecting.
                        stopTimer() // 取消定时器
                        return@launch // 停止执行
                    }
                    val hasPermission =
                        XXPermissions.isGranted(
                            this@AppService,
                            Permission.BLUETOOTH_CONNECT
                        )
                    // 进行重连
                    if (address != null && hasPermission) {
                        AppBleManager.instance.connectDevice(address)
                    }
                }
            }
        }, 0, pollIntervalMs)
    }

    private fun stopTimer() {
        // cancel stops future runs and purge drops the cancelled tasks from the queue; the timer
        // field is left non-null.
        timer?.let { timer ->
            timer.cancel()
            timer.purge()
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.tag(logTag).debug("AppService -> onCreate()")
        try {
            // A failed promotion to the foreground is only logged, and setup continues.
            startForeground(1001, createForegroundNotification())
        } catch (e: Exception) {
            LogUtils.tag(logTag).error(e, "启动前台服务失败")
        }
        // Paired with closeFd in onDestroy.
        RingPlayer.getInstance(this).loadSound(this)

        // LocalBroadcastManager delivers only in-process broadcasts, so smsReceiver sees just this
        // app's ACTION_NOTIFICATION_EVENT intents.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ACTION_NOTIFICATION_EVENT"))
    }

    override fun onDestroy() {
        stopTimer()
        scope.cancel()
        // Passing LISTEN_NONE stops the call-state callbacks for this listener.
        callListener?.let {
            getSystemService(TelephonyManager::class.java)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }
        // 清理
        timer?.cancel()
        timer?.purge()
        // Leaves the foreground state and removes the notification.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        started = false
        RingPlayer.getInstance(this).closeFd()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.tag(logTag).debug("AppService -> onStartCommand()")
        if (!started) {
            AppBleManager.instance.init(this)
            started = true
        }
        // The call-state listener is called back at once; its forwarding reads AppBleManager's context, so it starts after init.
        startDevice()
        stateJob?.cancel()
        // Example: a non-ready state with the bind flag true calls startTimer, which restarts the
        // schedule, so every such emission triggers an immediate attempt; STATE_READY or an
        // unbound device stops the timer.
        stateJob = AppBleManager.instance.getConnectionStateFlow().onEach { state ->
            if (state != AppBleManager.STATE_READY) {
                // 尝试重连
                val address = MmkvStore.instance.getBoolean("device_bind_state", false)
                if (address) {
                    startTimer()
                } else {
                    stopTimer()
                }
            } else {
                stopTimer()
            }
        }.launchIn(scope)
        // Asks the system to recreate the service after it is killed; the intent argument is not
        // read here, so a null redelivery works the same way.
        return START_STICKY
    }

    /**
     * Gives clients bound in the same process direct access to the service instance.
     */
    inner class LocalBinder : Binder() {
        fun getService(): AppService = this@AppService
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Moved into a coroutine because sending on the event channel can suspend; a missing
            // packageName, title or text extra drops the message without sending anything.
            scope.launch(Dispatchers.Default) {
                val packageName = intent?.getStringExtra("packageName")
                val title = intent?.getStringExtra("title")
                val text = intent?.getStringExtra("text")
                LogUtils.tag(logTag).debug("接受到消息通知：$text")
                if (packageName != null && title != null && text != null) {
                    val message = MessageModel(packageName, title, text)
                    AppBleManager.instance.getEventChannel().send(message)
                }

            }
        }
    }

}
