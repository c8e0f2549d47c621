package com.evritix.zrun.core.services

import adapter.MmkvStore
import android.Manifest
import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import app.ble.AppBleManager
import com.evritix.zrun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn
import java.time.Duration

/** J48/J49: the companion service keeps the stored watch connected and forwards notifications and calls to it. */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun post(listener: NotificationReceiver, pkg: String, title: String, text: String) {
        val n = Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build()
        listener.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 0L)
        )
    }

    private fun text(frame: WatchStandIn.Frame) = String(frame.payload, 3, frame.payload.size - 3)

    @Test
    fun keepsTheStoredWatchConnectedAndForwardsNotificationsAndCalls() {
        val watch = WatchStandIn("C0:11:22:33:44:31", "ZW1")
        watch.install()
        // a new process has no AppBleManager yet: drop the one an earlier test left (it holds the old SDK)
        val lazy = AppBleManager::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, AppBleManager())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE)
        MmkvStore.instance.put("device_mac", watch.mac)
        MmkvStore.instance.put("device_bind_state", true)

        val service = Robolectric.buildService(AppService::class.java).create().startCommand(0, 1).get()
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.app_service_title), shown.extras.getString(Notification.EXTRA_TITLE))
        // Not connected at start: the poller reconnects to the stored watch.
        waitFor { AppBleManager.instance.isConnected() && watch.isConnected() }

        val listener = Robolectric.buildService(NotificationReceiver::class.java).create().get()
        post(listener, "com.google.android.gm", "Ann", "lunch?")
        post(listener, "com.example.other", "Bo", "news")
        waitFor { watch.frames(65).size >= 2 }
        val sent = watch.frames(65).associateBy { text(it) }
        assertEquals(0x11.toByte(), sent.getValue("Ann:lunch?").payload[0])
        assertEquals(0x1f.toByte(), sent.getValue("Bo:news").payload[0])

        val phone = app.getSystemService(TelephonyManager::class.java)
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234")
        waitFor { watch.frames(65).any { it.payload[0] == 0.toByte() } }
        assertTrue(text(watch.frames(65).first { it.payload[0] == 0.toByte() }).endsWith(":5551234"))
    }
}
