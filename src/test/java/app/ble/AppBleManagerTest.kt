/*
 * Drives AppBleManager against a WatchStandIn under Robolectric and checks what lands in MMKV, in
 * the Room database and in the frames the watch receives. Each test configures the watch, then
 * calls bind(). bind() installs the watch, connects by its MAC and pumps the main looper until the
 * manager reports STATE_READY. Commands are sent and stored data is read only after that. Results
 * are awaited with waitFor, and timestamps come from yesterday's local Calendar through ts(), so
 * the expected values follow the JVM's zone.
 */
package app.ble

import adapter.MmkvStore
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.entity.AlarmClockEntity
import com.evritix.zrun.model.SedentaryModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar

/** J55–J57: AppBleManager between the watch stand-in and the Room database. */
@RunWith(RobolectricTestRunner::class)
class AppBleManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // MMKV and AppModule are set up before each test, because the assertions read MmkvStore
        // and AppModule.database.
        MMKV.initialize(context)
        AppModule.init(context)
    }

    /** Runs the main looper (where the Bluetooth stack calls back) until [done] or 10 s of tries. */
    private fun waitFor(done: () -> Boolean) {
        // Each of the 500 tries moves the main looper's clock 100 ms ahead, then pauses 20 ms of
        // real time. 500 × 20 ms is the 10 s bound, after which the test fails with "timed out".
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Installs the watch, connects as the app does and waits for the bind to finish. */
    private fun bind(watch: WatchStandIn): AppBleManager {
        watch.install()
        // Each call builds its own AppBleManager instead of using AppBleManager.instance, and
        // returns it only once its state flow reads STATE_READY.
        val ble = AppBleManager()
        ble.init(context)
        ble.connectDevice(watch.mac)
        waitFor { ble.getConnectionStateFlow().value == AppBleManager.STATE_READY }
        return ble
    }

    // J55 (bind, cmd 97)
    @Test
    fun bindReachesReadyAndStoresTheDevice() {
        // The bind info's first two strings come back as the stored protocol and firmware
        // versions. The function bytes are stored exactly as given.
        val watch = WatchStandIn("C0:11:22:33:44:01", "ZW1")
            .bindInfo("2.8", "V2.1.3", 513)
            .functionBytes(1, 0x20, 0, 0, 0x80, 0, 0, 0)
        val ble = bind(watch)

        assertTrue(ble.isConnected())
        assertEquals("ZW1", MmkvStore.instance.getString("device_name", null))
        assertEquals("C0:11:22:33:44:01", MmkvStore.instance.getString("device_mac", null))
        assertEquals("V2.1.3", MmkvStore.instance.getString("device_firmware_version", null))
        assertEquals("2.8", MmkvStore.instance.getString("pact_version", null))
        assertTrue(MmkvStore.instance.getBoolean("device_bind_state", false))
        // 0x80 needs toByte() because it is above Byte's range, and it is compared as -128.
        assertArrayEquals(byteArrayOf(1, 0x20, 0, 0, 0x80.toByte(), 0, 0, 0), MmkvStore.instance.getBytes("function_bytes", null))
    }

    // J20: a watch with call audio (function bit 31) is bonded over classic Bluetooth after the bind
    @Test
    fun bindBondsTheWatchsCallAudio() {
        val watch = WatchStandIn("C0:11:22:33:44:07", "ZW7").functionBytes(0, 0, 0, 0x80, 0, 0, 0, 0)
        shadowOf(context).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        // The device is looked up by the watch's MAC, and setCreatedBond(true) makes Robolectric's
        // createBond succeed for it.
        val device = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(watch.mac)
        shadowOf(device).setCreatedBond(true)
        bind(watch)

        // Passes only once that device reports BOND_BONDED after the bind.
        waitFor { device.bondState == BluetoothDevice.BOND_BONDED }
    }

    private fun ts(day: Calendar, minute: Int, second: Int = 0): Long {
        // Works on a clone, so the caller's day is left unchanged. minute is the minute of the
        // day: 1380 gives 23:00, and (660, 30) gives 11:00:30.
        val c = day.clone() as Calendar
        c.set(Calendar.HOUR_OF_DAY, minute / 60)
        c.set(Calendar.MINUTE, minute % 60)
        c.set(Calendar.SECOND, second)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis / 1000
    }

    // J55 + J56: syncData() asks for the records, onReceiveData stores each kind
    @Test
    fun syncDataStoresEveryKindOfRecord() {
        val mac = "C0:11:22:33:44:02"
        // The records are dated yesterday. y is the year less 2000, and m is 1-based because
        // Calendar months start at 0.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val y = day.get(Calendar.YEAR) - 2000
        val m = day.get(Calendar.MONTH) + 1
        val d = day.get(Calendar.DAY_OF_MONTH)
        // Each dayRecords call gives a command number, the date and that day's entries, and each
        // record(46, …) call gives one sport record. The assertions below show which values each
        // kind keeps.
        val watch = WatchStandIn(mac, "ZW2").functionBytes(0, 0x20, 0, 0, 0, 0, 0, 0)
            .dayRecords(34, y, m, d, intArrayOf(480, 1, 10, 1200, 900, 45), intArrayOf(540, 1, 15, 800, 600, 30))
            .dayRecords(35, y, m, d, intArrayOf(1380, 1), intArrayOf(90, 2), intArrayOf(420, 3))
            .dayRecords(36, y, m, d, intArrayOf(600, 72), intArrayOf(610, 80))
            .dayRecords(37, y, m, d, intArrayOf(600, 78, 121), intArrayOf(660, 82, 130))
            .dayRecords(38, y, m, d, intArrayOf(600, 97), intArrayOf(700, 95))
            .dayRecords(50, y, m, d, intArrayOf(36000, 3400, 3650), intArrayOf(39630, 3300, 3670))
            .dayRecords(54, y, m, d, intArrayOf(480, 56), intArrayOf(720, 78))
            .dayRecords(55, y, m, d, intArrayOf(480, 350), intArrayOf(720, 410))
            .dayRecords(56, y, m, d, intArrayOf(480, 450, 120, 130, 250), intArrayOf(720, 520, 150, 110, 310))
            .record(46, 800_000_000, 0, 3, 800_001_800, 1800, 3000, 2500, 150, 1800, 50, 400, 360, 80, 150, 120)
            .record(46, 800_090_000, 0, 5, 800_090_600, 600, 900, 700, 40, 600, 30, 420, 380, 70, 140, 110)
        val ble = bind(watch)
        val db = AppModule.database
        // The range starts six hours before yesterday's midnight, so it takes in the sleep entry
        // dated the evening before; it ends at 23:59:59.
        val start = ts(day, 0) - 6 * 3600
        val end = ts(day, 24 * 60 - 1, 59)
        // The two waits cover four kinds, and the other kinds are read without waiting.
        waitFor { runBlocking { db.bloodFatDao().getRecordsInRange(mac, start, end).size == 2 && db.sportDao2().getBetween(mac, 0, Long.MAX_VALUE).size == 2 } }
        waitFor { runBlocking { db.stepDao().getStepsInRange(mac, start, end).size == 2 && db.uricAcidDao().getRecordsInRange(mac, start, end).size == 2 } }

        // Sleep durations are the minutes to the next entry: 23:00 to 01:30 is 150 and 01:30 to
        // 07:00 is 330. The last entry, 07:00 with type 3, is not among the stored rows.
        runBlocking {
            // A step entry's first value is its minute of the day, its fourth the steps and its
            // sixth the calories, so (480, …, 1200, …, 45) gives 08:00, 1200 steps and 45.
            assertEquals(listOf(Triple(ts(day, 480), 1200, 45), Triple(ts(day, 540), 800, 30)),
                db.stepDao().getStepsInRange(mac, start, end).sortedBy { it.time }.map { Triple(it.time, it.step, it.cal) })
            // 23:00 belongs to the evening before: 23:00 -> 01:30 -> 07:00
            assertEquals(listOf(Triple(ts(day, 1380) - 86_400, 1, 150), Triple(ts(day, 90), 2, 330)),
                db.sleepDao().getBetween(mac, start, end).map { Triple(it.time, it.type, it.duration) })
            assertEquals(listOf(ts(day, 600) to 72, ts(day, 610) to 80),
                db.heartRateDao().getBetween(mac, start, end).map { it.time to it.hrValue })
            // The entry's second value is stored as diastolic and its third as systolic, so (600,
            // 78, 121) becomes 121 over 78.
            assertEquals(listOf(Triple(ts(day, 600), 121, 78), Triple(ts(day, 660), 130, 82)),
                db.bpDao().getRecordsInRange(mac, start, end).sortedBy { it.time }.map { Triple(it.time, it.systolic, it.diastolic) })
            assertEquals(listOf(ts(day, 600) to 97, ts(day, 700) to 95),
                db.boDao().getRecordsInRange(mac, start, end).sortedBy { it.time }.map { it.time to it.boValue })
            // Temperature entries give seconds of the day, not minutes: 36000 is 10:00 and 39630
            // is 11:00:30. Both readings are stored unscaled.
            assertEquals(listOf(Triple(ts(day, 600), 3400, 3650), Triple(ts(day, 660, 30), 3300, 3670)),
                db.tempDao().getRecordsInRange(mac, start, end).map { Triple(it.time, it.surfaceTemp, it.bodyTemp) })
            // Blood sugar is stored as a tenth of the value sent, so 56 gives 5.6.
            assertEquals(listOf(ts(day, 480) to 5.6f, ts(day, 720) to 7.8f),
                db.bloodSugarDao().getRecordsInRange(mac, start, end).sortedBy { it.time }.map { it.time to it.bsValue })
            // Uric acid values are stored as sent.
            assertEquals(listOf(ts(day, 480) to 350, ts(day, 720) to 410),
                db.uricAcidDao().getRecordsInRange(mac, start, end).sortedBy { it.time }.map { it.time to it.uacValue })
            // Blood fat values are stored as hundredths of the values sent, so 450 gives 4.5 and
            // 120 gives 1.2.
            assertEquals(listOf(ts(day, 480) to listOf(4.5f, 1.2f, 1.3f, 2.5f), ts(day, 720) to listOf(5.2f, 1.5f, 1.1f, 3.1f)),
                db.bloodFatDao().getRecordsInRange(mac, start, end).sortedBy { it.time }
                    .map { it.time to listOf(it.totalCholesterol, it.triglycerides, it.highCholesterol, it.lowCholesterol) })
            // sport times are seconds from 2000-01-01 00:00 on the watch's clock
            fun wall(s: Long) = LocalDateTime.of(2000, 1, 1, 0, 0).plusSeconds(s).atZone(ZoneId.systemDefault()).toEpochSecond()
            // Counting the values after the command, start and end are the first and fourth, mode
            // the third, steps the sixth and calories the eighth. Start and end are converted to
            // epoch seconds through wall().
            assertEquals(listOf(listOf(wall(800_000_000), wall(800_001_800), 3L, 3000L, 150L), listOf(wall(800_090_000), wall(800_090_600), 5L, 900L, 40L)),
                db.sportDao2().getBetween(mac, 0, Long.MAX_VALUE).sortedBy { it.startTime }
                    .map { listOf(it.startTime, it.endTime, it.mode.toLong(), it.step.toLong(), it.calories.toLong()) })
        }
    }

    // J56: a second sync brings the day again; stored records are updated, not repeated
    @Test
    fun syncingAgainDoesNotRepeatRecords() {
        val mac = "C0:11:22:33:44:05"
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val y = day.get(Calendar.YEAR) - 2000
        val m = day.get(Calendar.MONTH) + 1
        val d = day.get(Calendar.DAY_OF_MONTH)
        val watch = WatchStandIn(mac, "ZW5").dayRecords(36, y, m, d, intArrayOf(600, 72), intArrayOf(610, 80))
        val ble = bind(watch)
        val hr = AppModule.database.heartRateDao()
        // Waits until the first sync's two heart-rate rows are stored.
        waitFor { runBlocking { hr.getBetween(mac, 0, Long.MAX_VALUE).size == 2 } }

        // The day is served again with the 10:10 value changed to 85 and a 10:20 entry added, and
        // syncData asks for it on the existing link.
        watch.dayRecords(36, y, m, d, intArrayOf(600, 72), intArrayOf(610, 85), intArrayOf(620, 90))
        ble.syncData()
        waitFor { runBlocking { hr.getBetween(mac, 0, Long.MAX_VALUE).any { it.time == ts(day, 620) } } }

        // Exactly three times in order, so re-sending the 10:00 and 10:10 entries added no rows.
        assertEquals(listOf(ts(day, 600), ts(day, 610), ts(day, 620)), runBlocking { hr.getBetween(mac, 0, Long.MAX_VALUE).map { it.time } })
    }

    // J57: settings reach the watch as frames
    @Test
    fun settingsReachTheWatchAsFrames() {
        val watch = WatchStandIn("C0:11:22:33:44:03", "ZW3").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        val ble = bind(watch)
        // The alarm frame begins with the count 2, and each alarm then takes five bytes: its
        // second, third, fourth and fifth arguments, with the on flag as 1 or 0 after the first of
        // them. (0, 0, 7, 30, 0x1F, true, …) gives 0, 1, 7, 30, 0x1F.
        ble.sendDataList(listOf(AlarmClockEntity(0, 0, 7, 30, 0x1F, true, false, 0), AlarmClockEntity(0, 1, 22, 5, 0x60, false, false, 0)))
        // The sedentary model's seven values are sent in order, followed by a trailing 0 byte.
        ble.setSedentaryRemind(SedentaryModel(true, 9, 0, 18, 30, 0x3E, 60))
        waitFor { watch.frames(3).isNotEmpty() && watch.frames(4).any { it.payload.isNotEmpty() } }

        // the last frame of each cmd is the set command (syncData queried cmd 4 before it)
        assertArrayEquals(byteArrayOf(2, 0, 1, 7, 30, 0x1F, 1, 0, 22, 5, 0x60), watch.frames(3).last().payload)
        assertArrayEquals(byteArrayOf(1, 9, 0, 18, 30, 0x3E, 60, 0), watch.frames(4).last().payload)
    }

    // J57: the detail screens' measure buttons reach the watch (heart rate: cmd 42 type 1, temperature: cmd 51)
    @Test
    fun measureButtonsReachTheWatch() {
        // capability bits 0x13 (temperature) and 0x1C (heart rate, blood pressure, SpO2)
        val watch = WatchStandIn("C0:11:22:33:44:06", "ZW6").functionBytes(0, 0, 0x08, 0x10, 0, 0, 0, 0)
        val ble = bind(watch)
        ble.setVibration(true)
        ble.setPowerSaving(false)
        ble.setFindPhone(true)
        waitFor { watch.frames(42).size == 2 && watch.frames(51).isNotEmpty() }

        // The two cmd 42 frames are sorted by their first byte, so the order in which they reached
        // the watch does not matter.
        assertEquals(listOf(listOf<Byte>(1, 1), listOf<Byte>(3, 0)), watch.frames(42).map { it.payload.toList() }.sortedBy { it[0] })
        // The cmd 51 frame carries the single byte 1.
        assertArrayEquals(byteArrayOf(1), watch.frames(51)[0].payload)
    }

    // J57: unbind clears the stored device
    @Test
    fun disconnectDeviceClearsTheStoredDevice() {
        val watch = WatchStandIn("C0:11:22:33:44:04", "ZW4").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        val ble = bind(watch)
        // An alarm row is stored first, so the final count of 0 shows that the unbind empties the
        // alarm table.
        runBlocking { AppModule.database.alarmClockDao().insert(AlarmClockEntity(0, 0, 6, 0, 0, true, false, 0)) }
        shadowOf(context).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)

        ble.disconnectDevice()
        waitFor { !watch.isConnected }

        assertTrue(ble.getConnectionStateFlow().value != AppBleManager.STATE_READY)
        // The default of true makes a missing key fail here. function_bytes must be present as an
        // empty array, or the !! below throws.
        assertEquals(false, MmkvStore.instance.getBoolean("device_bind_state", true))
        assertEquals(0, MmkvStore.instance.getBytes("function_bytes", null)!!.size)
        assertEquals(0, runBlocking { AppModule.database.alarmClockDao().count() })
    }

    // J57: a watch of protocol 2.3 (two function bytes) is let go as well
    @Test
    fun disconnectDeviceWithFewFunctionBytesClosesTheLink() {
        val watch = WatchStandIn("C0:11:22:33:44:08", "ZW8").bindInfo("2.3", "V1.0.0", 1)
        val ble = bind(watch)
        shadowOf(context).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)

        // The wait passes only once the watch itself reports the link closed.
        ble.disconnectDevice()
        waitFor { !watch.isConnected }

        assertTrue(ble.getConnectionStateFlow().value != AppBleManager.STATE_READY)
    }
}
