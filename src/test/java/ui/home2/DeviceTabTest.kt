package ui.home2

import adapter.MmkvStore
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ble.AppBleManager
import app.ble.AppModule
import app.health.model.DialItemModel
import app.health.model.DialType
import app.health.model.FunctionItem
import app.health.model.FunctionType
import com.clj.fastble.data.BleDevice
import com.drake.brv.utils.models
import com.drake.net.NetConfig
import com.therouter.InnerTheRouterContentProvider
import com.therouter.router.initedRouteMap
import com.therouter.setContext
import com.evritix.zrun.R
import com.evritix.zrun.core.services.AppService
import com.evritix.zrun.ui.device.connect.ConnectActivity
import com.evritix.zrun.ui.device.dial.AiDialActivity
import com.evritix.zrun.ui.device.dial.CustomDialActivity
import com.evritix.zrun.ui.device.dial.MassiveDialActivity
import com.evritix.zrun.ui.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import db.CustomDialViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStandIn
import ui.home2.HealthWatch.Companion.started
import ui.home2.HealthWatch.Companion.texts
import ui.home2.HealthWatch.Companion.waitFor
import watch.WatchStandIn
import java.io.File
import java.time.Duration

/** J19–J25: the Device tab of the running app against the watch stand-in (and the server stand-in). */
@RunWith(RobolectricTestRunner::class)
class DeviceTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val data = File(app.cacheDir, "server")
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        // what Android does at process start: TheRouter's provider, with this test's application
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        setContext(app)
        // Navigation from the tab needs the route map, which finishes loading on another thread.
        waitFor { initedRouteMap }
        server = ServerStandIn(data)
        // Every Net request goes to the server set up for this test; this is set before any screen
        // loads.
        NetConfig.host = server.baseUrl()
        // MyApp binds AppService once Bluetooth may be used: the binding hands over the service's binder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppService::class.java),
            Robolectric.buildService(AppService::class.java).get().onBind(Intent()))
        // Granted up front so the app's permission checks pass without a dialog.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * The watches in range; the app's AppBleManager made anew on the SDK they leave (as in a new
     * process) and started as AppService starts it.
     */
    private fun inRange(vararg watches: WatchStandIn) {
        watches.forEach { it.install() }
        // instance is held by a Kotlin lazy delegate. Setting its _value swaps in a new
        // AppBleManager, so no state from an earlier test's manager carries over.
        val lazy = AppBleManager::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, AppBleManager())
        AppBleManager.instance.init(app)
    }

    /** A watch bound earlier, reconnected as AppService does, with the link ready. */
    private fun bound(watch: WatchStandIn): WatchStandIn {
        inRange(watch)
        AppBleManager.instance.connectDevice(watch.mac)
        // Bound means both the live link and the bind flag saved in MmkvStore.
        waitFor { AppBleManager.instance.isConnected() && MmkvStore.instance.getBoolean("device_bind_state", false) }
        return watch
    }

    /** Runs what the main looper has due (after [time], when given). */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** The main screen with its Device tab chosen. */
    private fun deviceTab(): Pair<MainActivity, DeviceFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.f2).performClick()
        idle()
        // The cast fails if the "DEVICE" tag holds another fragment or none.
        return main to main.supportFragmentManager.findFragmentByTag("DEVICE") as DeviceFragment
    }

    /** Taps the row of the function grid that holds [type]. */
    private fun tapFunction(tab: DeviceFragment, type: FunctionType) {
        // The grid mixes item kinds; indexOfFirst gives −1 when the function is absent, which the
        // next line reports.
        val position = tab.binding.rv.models!!.indexOfFirst { it is FunctionItem && it.type() == type }
        assertTrue("$type in the grid", position >= 0)
        // findViewHolderForAdapterPosition returns null for rows not laid out, so each row is
        // scrolled to and idled first.
        tab.binding.rv.scrollToPosition(position)
        idle()
        tab.binding.rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Taps view [id] in the dial strip's row at [position]. */
    private fun tapDial(tab: DeviceFragment, position: Int, id: Int) {
        tab.binding.dialRv.scrollToPosition(position)
        idle()
        tab.binding.dialRv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Every model in the dial strip must be a DialItemModel, or the cast throws.
     */
    private fun dials(tab: DeviceFragment) = tab.binding.dialRv.models.orEmpty().map { (it as DialItemModel).type }

    // J20: the scan, filtered by the watch's service UUID, lists the watches in range
    @Test
    fun addDeviceScansAndListsTheTwoWatchesInRange() {
        val a = WatchStandIn("C0:11:22:33:44:21", "ZW-A")
        val b = WatchStandIn("C0:11:22:33:44:22", "ZW-B")
        inRange(a, b)
        a.advertise(-50)
        b.advertise(-60)
        val (_, tab) = deviceTab()

        tab.binding.textView.performClick()
        val connect = started() as ConnectActivity
        // Two seconds of looper time let the scan results reach the list.
        idle(Duration.ofSeconds(2))

        val found = connect.binding.recyclerView.models!!.map { (it as BleDevice).name to it.mac }
        // Compared as sets, so the order of the listed watches is not asserted.
        assertEquals(setOf("ZW-A" to a.mac, "ZW-B" to b.mac), found.toSet())
        assertTrue(texts(connect).containsAll(listOf("ZW-A", a.mac, "ZW-B", b.mac)))
    }

    // J20 + J19: tapping a listed watch connects and binds it; the tab shows it with its battery
    @Test
    fun tappingAWatchBindsItAndTheTabShowsItWithItsBattery() {
        val watch = WatchStandIn("C0:11:22:33:44:23", "ZW-C").bindInfo("2.8", "V2.1.3", 513)
            .functionBytes(0, 0, 0, 0, 0, 0, 0, 0).record(39, 0, 85)
        inRange(watch)
        watch.advertise(-50)
        val (main, tab) = deviceTab()
        tab.binding.textView.performClick()
        val connect = started() as ConnectActivity
        idle(Duration.ofSeconds(2))

        // the tap first drops any earlier watch on a worker thread (clearing its alarms from the database)
        // and connects 500 ms later: the database opened beforehand and that long in real time, as on a phone
        AppModule.database.openHelper.writableDatabase
        connect.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Thread.sleep(1000)
        waitFor { connect.isFinishing }

        assertTrue(watch.isConnected())
        assertTrue(MmkvStore.instance.getBoolean("device_bind_state", false))
        assertEquals(watch.mac, MmkvStore.instance.getString("device_mac", null))
        // The battery arrives after binding, so it is waited for rather than read at once.
        waitFor { tab.binding.deviceBatteryTv.text == "85%" }
        val shown = texts(main)
        assertTrue(shown.contains("ZW-C"))
        assertTrue(shown.contains(main.getString(R.string.device_mac_address, watch.mac)))
        assertTrue(shown.contains(main.getString(R.string.device_firmware_version, "V2.1.3")))
        assertTrue(shown.contains(main.getString(R.string.common_connected)))
    }

    // J21: find device sends the find frame (0x80)
    @Test
    fun findDeviceSendsItsFrame() {
        val watch = bound(WatchStandIn("C0:11:22:33:44:24", "ZW-D").functionBytes(0, 0, 0, 0, 0, 0, 0, 0))
        val (_, tab) = deviceTab()

        tapFunction(tab, FunctionType.FIND_DEVICE)
        waitFor { watch.frames(0x80).isNotEmpty() }
    }

    // J19: a function tapped while no watch is connected only shows the not-connected tip
    @Test
    fun aFunctionTappedWhileDisconnectedShowsTheNotConnectedTip() {
        val watch = bound(WatchStandIn("C0:11:22:33:44:25", "ZW-E").functionBytes(0, 0, 0, 0, 0, 0, 0, 0))
        val (main, tab) = deviceTab()
        // The tap must wait until the app has seen the disconnect; otherwise it would open the
        // alarm screen.
        watch.disconnect()
        waitFor { !AppBleManager.instance.isConnected() }

        tapFunction(tab, FunctionType.ALARM_CLOCK)
        assertTrue(texts(main).contains(main.getString(R.string.device_not_connected)))
        // Only the tip is shown; no activity is started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    // J19: unbind (confirmed) forgets the watch and the tab offers to add one
    @Test
    fun unbindClearsTheTab() {
        val watch = bound(WatchStandIn("C0:11:22:33:44:26", "ZW-F").functionBytes(0, 0, 0, 0, 0, 0, 0, 0))
        val (main, tab) = deviceTab()
        // This layout is the one visible while a watch is bound; after unbind the other one shows.
        waitFor { tab.binding.deviceDisconnectedStateLayout.visibility == View.VISIBLE }

        val unbind = tab.binding.rv.models!!.indexOfFirst { it is DeviceFragment.UnbindItem }
        tab.binding.rv.scrollToPosition(unbind)
        idle()
        tab.binding.rv.findViewHolderForAdapterPosition(unbind)!!.itemView.performClick()
        idle()
        click(main, main.getString(R.string.common_confirm))
        waitFor { !watch.isConnected() }

        assertFalse(MmkvStore.instance.getBoolean("device_bind_state", false))
        assertEquals(View.VISIBLE, tab.binding.deviceConnectedStateLayout.visibility)
        assertEquals(View.GONE, tab.binding.deviceDisconnectedStateLayout.visibility)
        assertFalse(tab.binding.rv.models!!.any { it is DeviceFragment.UnbindItem })
    }

    /** The watch with [count] faces (face [index] on), custom-capable slots [custom] of [w]×[h], AI dial bit 42 set. */
    private fun withFaces(mac: String, count: Int, index: Int, custom: Int, w: Int = 240, h: Int = 280) =
        WatchStandIn(mac, "ZW-G").functionBytes(0, 0, 1, 0, 0, 4, 0, 0)
            .setting(25, count, index).setting(26, w, h, custom, 0)

    // J22: tapping a face selects it on the watch (its index; the AI entry ahead of the faces is not counted)
    @Test
    fun selectingAFaceSendsItsIndex() {
        val watch = bound(withFaces("C0:11:22:33:44:27", 3, 0, 0))
        val (_, tab) = deviceTab()
        // Three faces plus the AI and market entries make 5.
        waitFor { dials(tab).size == 5 }
        assertEquals(listOf(DialType.AI, DialType.MASSIVE, DialType.FIXED, DialType.FIXED, DialType.FIXED), dials(tab))

        tapDial(tab, 4, R.id.dial_iv)
        waitFor { watch.frames(25).any { it.payload.isNotEmpty() } }
        // Position 4 is the third face because AI and MASSIVE come first, so the index is 2.
        // Empty-payload 0x19 frames are skipped.
        assertEquals(2, watch.frames(25).last { it.payload.isNotEmpty() }.payload[1].toInt())
    }

    // J24: a picked photo is cropped to the watch's face size and sent to the face's slot
    @Test
    fun aCustomPhotoIsCroppedToTheWatchSizeAndSent() {
        // Mask 0b10 makes face slot 1 custom-capable, so the strip ends with a CUSTOM entry.
        val watch = bound(withFaces("C0:11:22:33:44:28", 2, 0, 0b10))
        val (_, tab) = deviceTab()
        waitFor { dials(tab).lastOrNull() == DialType.CUSTOM }
        tapDial(tab, dials(tab).size - 1, R.id.bt_rl)
        val custom = started() as CustomDialActivity

        val photo = File(app.cacheDir, "photo.png")
        // An 800×600 landscape photo must come out as the watch's 240×280 face.
        photo.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        custom.binding.negativeButton.performClick()
        idle()
        val pick = shadowOf(custom).nextStartedActivityForResult
        // The picker's result is delivered directly; no picker activity runs.
        shadowOf(custom).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val picked = ViewModelProvider(custom)[CustomDialViewModel::class.java]
        waitFor { picked.dialPath != null }
        val saved = File(picked.dialPath!!)
        assertEquals(File(custom.filesDir, "my_images"), saved.parentFile)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, options)
        assertEquals(240 to 280, options.outWidth to options.outHeight)

        custom.binding.toolbar!!.rightIcon.performClick()
        waitFor { custom.isFinishing }
        val file = watch.file()
        assertNotNull(file)
        // More than 240 × 280 × 2 = 134400 bytes, the size of 2-byte pixels alone.
        assertTrue(file!!.size > 240 * 280 * 2)
        assertEquals(saved.path, MmkvStore.instance.getString("custom_dial_image_path", null))
    }

    // J25: the AI dial entry opens the styles; a chosen style goes to the watch
    @Test
    fun anAiStyleChosenGoesToTheWatch() {
        val watch = bound(withFaces("C0:11:22:33:44:29", 1, 0, 0))
        val (_, tab) = deviceTab()
        waitFor { dials(tab).firstOrNull() == DialType.AI }
        tapDial(tab, 0, R.id.dial_iv)
        val ai = started() as AiDialActivity

        ai.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img_rl).performClick()
        waitFor { watch.frames(0xE9).isNotEmpty() }
        // The style in position 2 is sent as payload 2 in the 0xE9 frame.
        assertArrayEquals(byteArrayOf(2), watch.frames(0xE9).last().payload)
    }

    // J22: the tab's faces show the previews the server holds for the watch's serial number
    @Test
    fun theFaceStripShowsTheServersPreviews() {
        File(data, "preview").mkdirs()
        File(data, "preview/513.json").writeText(
            "{\"code\":\"200\",\"msg\":\"ok\",\"names\":[\"{{server}}files/p0.png\",\"{{server}}files/p1.png\"]}"
        )
        bound(withFaces("C0:11:22:33:44:31", 2, 0, 0).bindInfo("2.8", "V2.1.3", 513))
        val (_, tab) = deviceTab()
        val urls = { tab.binding.dialRv.models.orEmpty().map { (it as DialItemModel).imageUrl } }
        waitFor { urls().any { it.isNotEmpty() } }
        // the AI and market entries keep their own pictures; face i shows preview i
        assertEquals(listOf("", "", server.baseUrl() + "files/p0.png", server.baseUrl() + "files/p1.png"), urls())
        assertEquals(listOf(DialType.AI, DialType.MASSIVE, DialType.FIXED, DialType.FIXED), dials(tab))
    }

    /**
     * The market opened from the tab of a watch of dial type 7, the server listing one face whose
     * file is at [bin]; the face tapped and the push confirmed.
     */
    private fun pushFromMarket(mac: String, bin: String): Pair<WatchStandIn, MassiveDialActivity> {
        File(data, "picture2").mkdirs()
        // The list is named after the watch's dial type, given as 7 in setting(28, …) below.
        File(data, "picture2/7.json").writeText(
            "{\"code\":\"200\",\"msg\":\"ok\",\"classify\":true,\"data\":[{\"categoryName\":\"Sport\",\"dataList\":" +
                "[{\"img\":\"{{server}}files/face7.png\",\"bin\":\"{{server}}$bin\"}]}]}"
        )
        val watch = bound(withFaces(mac, 1, 0, 0).setting(28, 7, 1, 1, 0).fileChunk(500))
        val (_, tab) = deviceTab()
        waitFor { dials(tab).contains(DialType.MASSIVE) }
        tapDial(tab, dials(tab).indexOf(DialType.MASSIVE), R.id.bt_rl)
        val market = started() as MassiveDialActivity
        waitFor { market.binding.recyclerView.models?.size == 1 }
        assertTrue(texts(market).contains("Sport"))

        val row = market.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.dial_iv).performClick()
        idle()
        click(market, market.getString(R.string.common_confirm))
        return watch to market
    }

    // J23: the market lists the server's faces for the watch's type; one tapped downloads and reaches the watch in chunks
    @Test
    fun aMarketFaceDownloadsAndReachesTheWatchInChunksWithProgress() {
        File(data, "files").mkdirs()
        // a face file: its 27-byte head gives the length of the data after it
        val face = ByteArray(5000) { (it % 251).toByte() }
        // Bytes 13–16 hold the data length, low byte first: 5000 − 27 = 4973 = 0x136D gives 0x6D,
        // 0x13, 0, 0.
        for (i in 0 until 4) face[13 + i] = ((face.size - 27) shr (8 * i)).toByte()
        File(data, "files/face7.bin").writeBytes(face)
        val (watch, market) = pushFromMarket("C0:11:22:33:44:30", "files/face7.bin")
        // the progress dialog counts up to 100% as the watch takes the face in 500-byte chunks
        waitFor { findText(market.window.decorView, "%") == "100%" }
        assertArrayEquals(face, watch.file())
        // Only the data after the head is chunked: ceil(4973 / 500) = 10 frames.
        assertEquals((face.size - 27 + 499) / 500, watch.frames(0xC2).size)
        waitFor { MmkvStore.instance.getString("massive_dial_image_path", null) == server.baseUrl() + "files/face7.png" }
    }

    // J23 error path: a face file the server answers with an HTTP error closes the progress and shows the push failed
    @Test
    fun aFaceFileTheServerFailsShowsThePushFailed() {
        // No file exists at files/gone.bin, so the server answers this download with an HTTP
        // error.
        val (watch, market) = pushFromMarket("C0:11:22:33:44:32", "files/gone.bin")
        waitFor { texts(market).contains(market.getString(R.string.dial_push_fail)) }
        // No progress text is left visible after the failure.
        assertEquals(null, findText(market.window.decorView, "%"))
        assertEquals(null, watch.file())
        assertEquals(null, MmkvStore.instance.getString("massive_dial_image_path", null))
    }

    /** Clicks the first visible view of the activity's window whose text is [text]. */
    private fun click(activity: Activity, text: String) {
        val view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
        assertNotNull("\"$text\" on screen", view)
        view!!.performClick()
        idle()
    }

    /**
     * Matches on the end of the text, so "%" finds the progress reading.
     */
    private fun findText(root: View, suffix: String): String? =
        (find(root) { it is TextView && it.text.endsWith(suffix) } as TextView?)?.text?.toString()

    private fun find(view: View, match: (View) -> Boolean): View? {
        // Invisible or gone views and their whole subtrees are skipped, so a hidden view with the
        // same text is never found or clicked.
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }
}
