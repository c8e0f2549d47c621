/*
 * Runs on Robolectric against a ServerStandIn that answers from a temporary directory of forecast
 * files named by latitude and longitude. Its base URL goes into the zrun.server property before
 * the tests and is cleared after them. Simulated GPS fixes drive HomeViewModel, and a WatchStandIn
 * bound through WatchLink records the frames the app sends. waitFor turns the main looper until
 * frames appear. A second test calls WeatherRepository directly for a place whose file holds a
 * failure code.
 */
package app.repository

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.evritix.zrun.ui.device.WatchLink
import com.drake.net.exception.ResponseException
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import ui.home2.HomeViewModel
import watch.WatchStandIn
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** J07: the forecast of the phone's place is fetched from the server (the stand-in, via zrun.server) and pushed to the watch. */
@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {

    companion object {
        /**
         * One directory and one server serve every test in the class.
         */
        private val data: File = Files.createTempDirectory("server").toFile()
        private val server = ServerStandIn(data)

        /**
         * One forecast day with the given weather id and temperatures; the date and description
         * are the same for every day.
         */
        private fun day(id: String, cur: Int, min: Int, max: Int) =
            """{"date":"2026-12-13","temp_cur":$cur,"weather_id":"$id","temp_min":$min,"description":"d","temp_max":$max}"""

        @BeforeClass @JvmStatic
        fun startServer() {
            File(data, "forecast").mkdirs()
            // The file names match the places the test simulates later: two days here, one day for
            // the second place and a failure for 0,0.
            File(data, "forecast/31.2,121.5.json").writeText(
                """{"code":"200","msg":"ok","source":"other","data":[${day("100", 12, 8, 15)},${day("101", 10, 7, 13)}]}""")
            File(data, "forecast/39.9,116.4.json").writeText(
                """{"code":"200","msg":"ok","source":"other","data":[${day("100", -3, -8, 1)}]}""")
            // Code "500" with no days is the answer the failure test expects to raise
            // ResponseException.
            File(data, "forecast/0.0,0.0.json").writeText("""{"code":"500","msg":"no such place","source":"","data":[]}""")
            // Set before any test builds a repository or view model, so their requests go to
            // ServerStandIn.
            System.setProperty("zrun.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty("zrun.server")
        }
    }

    @After
    fun forgetTheApp() = WatchLink.reset()

    /**
     * Tries up to 300 times: each pass runs 100 ms of main-looper time, then sleeps 20 ms so work
     * on other threads can post its result; fails after about 30 s of looper time.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The Home tab's view model fetches the forecast of the phone's place and pushes it to the watch. */
    @Test
    fun forecastsOfTwoPlacesReachTheWatch() {
        val app = RuntimeEnvironment.getApplication()
        val watch = WatchStandIn("C0:11:22:33:44:41", "ZW1")
        WatchLink.bind(watch)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val places = shadowOf(app.getSystemService(LocationManager::class.java))
        // Replaces the location manager's current GPS fix; the view model reads whichever fix is
        // set when it starts.
        fun at(lat: Double, lon: Double) = places.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })

        at(31.2, 121.5)
        val home = HomeViewModel()
        home.startLocation(app)
        waitFor { watch.frames(43).isNotEmpty() }
        // The first day's current temperature, 12, also reaches the view model's state.
        assertEquals(12.0, home.weatherState.value.tempCur, 0.0)
        assertTrue(server.requests().any { it.contains("hy-cloud/app/weather/forecast") && it.contains("lat=31.2") })
        val payload = watch.frames(43)[0].payload
        // city (no geocoder here: " "), 2 days of (state, pollution x2, temp, low, high)
        assertEquals(" ", String(payload, 1, payload[0].toInt()))
        assertEquals(2, payload[2].toInt())
        // Each day takes six bytes from byte 3 on, so the first day's temperature, low and high
        // sit at 6 to 8 and the second day's at 12 to 14.
        assertEquals(listOf(12, 8, 15), listOf(payload[6].toInt(), payload[7].toInt(), payload[8].toInt()))
        assertEquals(listOf(10, 7, 13), listOf(payload[12].toInt(), payload[13].toInt(), payload[14].toInt()))

        at(39.9, 116.4)
        // A new view model at the new place sends a second frame to the same bound watch.
        HomeViewModel().startLocation(app)
        waitFor { watch.frames(43).size == 2 }
        val beijing = watch.frames(43)[1].payload
        // One day, and its current temperature of -3 comes through the signed byte unchanged.
        assertEquals(listOf(1, -3), listOf(beijing[2].toInt(), beijing[6].toInt()))
    }

    @Test
    fun aServerFailureCodeIsAnError() {
        // Place 0,0 answers code "500"; runCatching keeps the exception so the assertion can show
        // it on failure.
        val failed = runCatching { runBlocking { WeatherRepository().getWeatherDataList(0.0, 0.0) } }
        assertTrue(failed.exceptionOrNull().toString(), failed.exceptionOrNull() is ResponseException)
    }
}
