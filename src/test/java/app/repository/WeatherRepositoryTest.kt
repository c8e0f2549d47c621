package app.repository

import android.os.Looper
import app.ble.AppBleManager
import com.drake.net.exception.ResponseException
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStandIn
import watch.WatchStandIn
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** J07: the forecast is fetched from the server (the stand-in, via zrun.server) and pushed to the watch. */
@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {

    companion object {
        private val data: File = Files.createTempDirectory("server").toFile()
        private val server = ServerStandIn(data)

        private fun day(id: String, cur: Int, min: Int, max: Int) =
            """{"date":"2026-12-13","temp_cur":$cur,"weather_id":"$id","temp_min":$min,"description":"d","temp_max":$max}"""

        @BeforeClass @JvmStatic
        fun startServer() {
            File(data, "forecast").mkdirs()
            File(data, "forecast/31.2,121.5.json").writeText(
                """{"code":"200","msg":"ok","source":"other","data":[${day("100", 12, 8, 15)},${day("101", 10, 7, 13)}]}""")
            File(data, "forecast/39.9,116.4.json").writeText(
                """{"code":"200","msg":"ok","source":"other","data":[${day("100", -3, -8, 1)}]}""")
            File(data, "forecast/0.0,0.0.json").writeText("""{"code":"500","msg":"no such place","source":"","data":[]}""")
            System.setProperty("zrun.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty("zrun.server")
        }
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun forecastsOfTwoPlacesReachTheWatch() {
        val watch = WatchStandIn("C0:11:22:33:44:41", "ZW1")
        watch.install()
        val ble = AppBleManager()
        ble.init(RuntimeEnvironment.getApplication())
        ble.connectDevice(watch.mac)
        waitFor { ble.getConnectionStateFlow().value == AppBleManager.STATE_READY }

        val repository = WeatherRepository()
        val shanghai = runBlocking { repository.getWeatherDataList(31.2, 121.5) }
        val beijing = runBlocking { repository.getWeatherDataList(39.9, 116.4) }
        assertEquals(2, shanghai.data.size)
        assertEquals(1, beijing.data.size)
        assertTrue(server.requests().any { it.contains("hy-cloud/app/weather/forecast") && it.contains("lat=31.2") })

        ble.sendWeather("SH", shanghai)
        waitFor { watch.frames(43).isNotEmpty() }
        val payload = watch.frames(43)[0].payload
        // city length, "SH", 2 days of (state, pollution x2, temp, low, high)
        assertEquals(2, payload[0].toInt())
        assertEquals(2, payload[3].toInt())
        assertEquals(listOf(12, 8, 15), listOf(payload[7].toInt(), payload[8].toInt(), payload[9].toInt()))
        assertEquals(listOf(10, 7, 13), listOf(payload[13].toInt(), payload[14].toInt(), payload[15].toInt()))
    }

    @Test
    fun aServerFailureCodeIsAnError() {
        val failed = runCatching { runBlocking { WeatherRepository().getWeatherDataList(0.0, 0.0) } }
        assertTrue(failed.exceptionOrNull().toString(), failed.exceptionOrNull() is ResponseException)
    }
}
