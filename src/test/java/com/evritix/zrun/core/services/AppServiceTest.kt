/*
 * Drives the companion service under Robolectric against a simulated watch. A shared start helper
 * puts the watch in range, replaces the BLE manager singleton, grants permissions, stores the
 * watch address and bound flag, starts the service and waits until both sides report a link. The
 * first test feeds notifications, a ringing call and an incoming SMS through platform shadows and
 * reads the frames the watch records under 65. The second pushes watch commands and checks the
 * ring player, the telecom shadow and the media-button broadcast. Every wait uses one polling loop
 * that advances the main looper's clock.
 */
package com.evritix.zrun.core.services

import adapter.MmkvStore
import adapter.RingPlayer
import android.Manifest
import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Telephony
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import app.ble.AppBleManager
import com.evritix.zrun.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.shadows.util.DataSource
import watch.WatchStandIn
import java.io.File
import java.time.Duration

/** J48-J50: the companion service keeps the stored watch connected, forwards notifications, calls and SMS to it, and does what the watch asks of the phone. */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs up to 300 rounds, each advancing the paused main looper by 100 ms of fake time and then
     * sleeping 20 ms of real time so background threads can progress. A wait is bounded at 30 s of
     * looper time and about 6 s of sleep before the AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Hands the built notification straight to the listener callback without going through the
     * system; every call uses id 1 and post time 0.
     */
    private fun post(listener: NotificationReceiver, pkg: String, title: String, text: String) {
        val n = Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build()
        listener.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 0L)
        )
    }

    /**
     * Skips the first three payload bytes, the first of which holds the type the tests check, and
     * decodes the rest with the default charset, so a notification frame reads as "title:text".
     */
    private fun text(frame: WatchStandIn.Frame) = String(frame.payload, 3, frame.payload.size - 3)

    /** The stored watch in range, the permissions granted, then the service as the app starts it; waits for the link. */
    private fun start(watch: WatchStandIn, vararg permissions: String): AppService {
        watch.install()
        // a new process has no AppBleManager yet: drop the one an earlier test left (it holds the old SDK)
        val lazy = AppBleManager::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
        // Sets the lazy delegate's stored value by reflection so AppBleManager.instance returns a
        // fresh manager; this depends on the delegate keeping its instance$delegate and _value
        // field names.
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, AppBleManager())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, *permissions)
        MmkvStore.instance.put("device_mac", watch.mac)
        MmkvStore.instance.put("device_bind_state", true)
        val service = Robolectric.buildService(AppService::class.java).create().startCommand(0, 1).get()
        // Not connected at start: the poller reconnects to the stored watch.
        waitFor { AppBleManager.instance.isConnected() && watch.isConnected() }
        return service
    }

    /** An SMS-DELIVER PDU (3GPP) from [from] with [body] in UCS-2. */
    private fun smsPdu(from: String, body: String): ByteArray {
        // Packs digits two per byte with nibbles swapped, padding an odd count with F: "5550001"
        // becomes 55 50 00 1F, giving bytes 0x55, 0x05, 0x00, 0xF1. The length byte before it
        // holds the digit count (7), not the byte count.
        val addr = from.padEnd(from.length + from.length % 2, 'F').chunked(2).map { (it[1].digitToInt(16) shl 4 or it[0].digitToInt(16)).toByte() }
        val ud = body.toByteArray(Charsets.UTF_16BE)
        return byteArrayOf(0, 4, from.length.toByte(), 0x81.toByte()) + addr + byteArrayOf(0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0, ud.size.toByte()) + ud
    }

    @Test
    fun keepsTheStoredWatchConnectedAndForwardsNotificationsCallsAndSms() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects uncaught exceptions from any thread instead of ending the run, so a crash
        // during service start fails the assertion below; the previous handler is restored once
        // startup is done.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val watch = WatchStandIn("C0:11:22:33:44:31", "ZW1")
        val service = start(watch, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS)
        // the call-state listener's first answer (idle) came after AppBleManager had its context
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), crashes)
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.app_service_title), shown.extras.getString(Notification.EXTRA_TITLE))

        val listener = Robolectric.buildService(NotificationReceiver::class.java).create().get()
        post(listener, "com.google.android.gm", "Ann", "lunch?")
        post(listener, "com.example.other", "Bo", "news")
        // the idle call state at start may have sent a call-log frame (type 0) already
        waitFor { watch.frames(65).count { it.payload[0] != 0.toByte() } >= 2 }
        val sent = watch.frames(65).associateBy { text(it) }
        // The first payload byte differs by source package: 0x11 for the mail package, 0x1f for
        // the other one.
        assertEquals(0x11.toByte(), sent.getValue("Ann:lunch?").payload[0])
        assertEquals(0x1f.toByte(), sent.getValue("Bo:news").payload[0])

        val phone = app.getSystemService(TelephonyManager::class.java)
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234")
        waitFor { watch.frames(65).any { it.payload[0] == 0.toByte() && text(it).endsWith(":5551234") } }

        // The SMS arrives as a broadcast with a one-PDU array and the 3gpp format; the watch
        // should then get a type-1 frame with sender and body joined by a colon.
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(smsPdu("5550001", "hi there"))).putExtra("format", "3gpp"))
        waitFor { watch.frames(65).any { it.payload[0] == 1.toByte() } }
        assertEquals("5550001:hi there", text(watch.frames(65).first { it.payload[0] == 1.toByte() }))
    }

    /** TelecomManager as the shadow has it, keeping count of ended calls. */
    @Implements(TelecomManager::class)
    class CountingTelecom : ShadowTelecomManager() {
        /**
         * With minSdk = 28 this override applies only on API 28 and higher; the counter sits in
         * the companion so the test can reset and read it whichever shadow instance is used.
         */
        @Implementation(minSdk = 28)
        override fun endCall(): Boolean = true.also { ended++ }
        companion object { var ended = 0 }
    }

    @Test
    @Config(shadows = [CountingTelecom::class])
    fun watchRingsThePhoneEndsTheCallAndTogglesMusic() {
        val watch = WatchStandIn("C0:11:22:33:44:32", "ZW2")
        start(watch, Manifest.permission.ANSWER_PHONE_CALLS)
        val ring = RingPlayer.getInstance(app)
        // Wraps the alarm's asset descriptor in a DataSource and registers a 2000 ms media entry
        // for it, which ShadowMediaPlayer needs before it can prepare that source.
        val alarm = ring.alarmFd.run { DataSource.toDataSource(fileDescriptor, startOffset, length) }
        ShadowMediaPlayer.addMediaInfo(alarm, ShadowMediaPlayer.MediaInfo(2000, 0))
        assertEquals(File("src/main/assets/music/Alarm_Beep_03.ogg").length(), ring.alarmFd.length)

        watch.push(0x80, 1)
        waitFor { ring.mediaPlayer?.isPlaying == true }
        assertEquals(alarm, shadowOf(ring.mediaPlayer).dataSource)
        watch.push(0x80, 0)
        waitFor { ring.mediaPlayer == null }

        // The counter is static and outlives earlier calls, so it is zeroed before the 0x83 push
        // that should end exactly one call.
        CountingTelecom.ended = 0
        watch.push(0x83, 0)
        waitFor { CountingTelecom.ended == 1 }

        watch.push(0x82, 0)
        waitFor { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_BUTTON } }
    }
}
