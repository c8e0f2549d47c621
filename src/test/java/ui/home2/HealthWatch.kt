package ui.home2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ble.AppBleManager
import app.ble.AppModule
import com.evritix.zrun.R
import com.evritix.zrun.ui.main.MainActivity
import com.therouter.InnerTheRouterContentProvider
import com.therouter.router.initedRouteMap
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar

/**
 * The watch of the Home tests: records of today and yesterday of every kind (two a day), bound
 * and synced into the app as a user's watch is, and the app opened on its Home tab.
 */
class HealthWatch(val mac: String) {

    val today: Calendar = Calendar.getInstance()
    /**
     * Cloned so that stepping back a day leaves today untouched. Adding -1 to DAY_OF_MONTH also
     * rolls back the month and year.
     */
    val yesterday: Calendar = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }

    /** Two minutes of today before now, so the sync keeps them (it drops steps from the future). */
    private val nowMinute = today.get(Calendar.HOUR_OF_DAY) * 60 + today.get(Calendar.MINUTE)
    /**
     * At 09:00 nowMinute is 540, so m1 is 180 (03:00) and m2 is 360 (06:00). Neither is ever after
     * now, but in the first minutes after midnight the two can share a minute.
     */
    val m1 = nowMinute / 3
    val m2 = nowMinute * 2 / 3

    val watch: WatchStandIn = WatchStandIn(mac, "ZW").bindInfo("2.8", "V1.0.0", 1)
        // bits 1 BP, 2 SpO2, 13 sport, 19 temperature, 28 measuring, 43-45 sugar, uric acid, fat
        .functionBytes(6, 0x20, 0x08, 0x10, 0, 0x38, 0, 0)
        .days(34, intArrayOf(m1, 1, 600, 1500, 1000, 60000), intArrayOf(m2, 1, 1200, 4200, 3500, 180000),
            intArrayOf(480, 1, 900, 2000, 1500, 80000), intArrayOf(500, 1, 1800, 6000, 4500, 240000))
        // nights: 23:00 light, 01:00 deep, 05:00 awake, 06:00 up / 22:00 light, 00:00 deep, 04:00 light, 07:00 up
        .dayRecords(35, yy(today), mm(today), dd(today), intArrayOf(1380, 1), intArrayOf(60, 2), intArrayOf(300, 0), intArrayOf(360, 1))
        .dayRecords(35, yy(yesterday), mm(yesterday), dd(yesterday), intArrayOf(1320, 1), intArrayOf(0, 2), intArrayOf(240, 1), intArrayOf(420, 1))
        .days(36, intArrayOf(m1, 70), intArrayOf(m2, 90), intArrayOf(600, 60), intArrayOf(610, 80))
        .days(37, intArrayOf(m1, 78, 121), intArrayOf(m2, 82, 130), intArrayOf(600, 70, 110), intArrayOf(660, 75, 118))
        .days(38, intArrayOf(m1, 97), intArrayOf(m2, 95), intArrayOf(600, 98), intArrayOf(700, 96))
        .days(50, intArrayOf(m1 * 60, 3400, 3650), intArrayOf(m2 * 60, 3300, 3720),
            intArrayOf(36000, 3400, 3610), intArrayOf(39600, 3300, 3680))
        .days(54, intArrayOf(m1, 56), intArrayOf(m2, 78), intArrayOf(480, 61), intArrayOf(720, 65))
        .days(55, intArrayOf(m1, 350), intArrayOf(m2, 410), intArrayOf(480, 300), intArrayOf(720, 320))
        .days(56, intArrayOf(m1, 450, 120, 130, 250), intArrayOf(m2, 520, 150, 110, 310),
            intArrayOf(480, 400, 100, 120, 200), intArrayOf(720, 430, 110, 125, 230))
        // sports: an outdoor run this morning, a walk yesterday
        .record(46, deviceTime(today, m1), 0, 1, deviceTime(today, m2), 1800, 3000, 5000, 320000, 1800, 1000, 360, 360, 80, 150, 120)
        .record(46, deviceTime(yesterday, 480), 0, 2, deviceTime(yesterday, 540), 3600, 4000, 3000, 150000, 3600, 300, 1200, 1200, 70, 110, 95)

    /** Today's records first, then yesterday's, both under their day. */
    private fun WatchStandIn.days(cmd: Int, t1: IntArray, t2: IntArray, y1: IntArray, y2: IntArray) =
        dayRecords(cmd, yy(today), mm(today), dd(today), t1, t2).dayRecords(cmd, yy(yesterday), mm(yesterday), dd(yesterday), y1, y2)

    /**
     * The year is given as its offset from 2000. Calendar.MONTH counts from 0, so one is added.
     */
    private fun yy(c: Calendar) = c.get(Calendar.YEAR) - 2000
    private fun mm(c: Calendar) = c.get(Calendar.MONTH) + 1
    private fun dd(c: Calendar) = c.get(Calendar.DAY_OF_MONTH)

    /** The watch's sport clock: local wall time in seconds from 2000-01-01. */
    private fun deviceTime(day: Calendar, minute: Int): Int {
        val wall = LocalDateTime.of(day.get(Calendar.YEAR), mm(day), dd(day), minute / 60, minute % 60)
        // Zoning the wall time as UTC keeps it as plain wall-clock seconds. 946_684_800 is
        // 2000-01-01 in Unix seconds, so 2000-01-01 00:01 gives 60.
        return (wall.atZone(ZoneId.of("UTC")).toEpochSecond() - 946_684_800L).toInt()
    }

    /**
     * Binds the watch as the app does and waits until its records of both days are stored, then
     * opens the app on the Home tab and waits until the cards show them.
     */
    fun openHome(): MainActivity {
        forgetApp()
        // What Android does at process start: TheRouter's provider takes the application (its start
        // finishes on its own thread)
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        // The provider's start finishes on its own thread, so the route map may not be ready when
        // setupContentProvider returns.
        waitFor { initedRouteMap }
        watch.install()
        val app = RuntimeEnvironment.getApplication()
        val ble = AppBleManager.instance
        ble.init(app)
        ble.connectDevice(mac)
        waitFor { ble.isConnected() }
        // Each kind has two records a day for two days, and there are two sports. Waiting on these
        // counts means Home opens on the whole sync rather than part of it.
        waitFor {
            runBlocking {
                val db = AppModule.database
                db.bloodFatDao().getRecordsInRange(mac, 0, Long.MAX_VALUE).size == 4 &&
                    db.sportDao2().getBetween(mac, 0, Long.MAX_VALUE).size == 2 &&
                    db.stepDao().getStepsInRange(mac, 0, Long.MAX_VALUE).size == 4
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // 4200 is the step count of today's later record, so the step card has drawn today's data.
        waitFor { texts(main).contains("4200") }
        return main
    }

    companion object {
        /**
         * Forgets the app process of a test, as a new process would: the AppBleManager and the
         * application TheRouter's provider took hold that test's Bluetooth stack and application,
         * like the SDK singletons WatchStandIn.install forgets. Run at the start and the end of a test.
         */
        fun forgetApp() {
            // Resets the `by lazy` behind AppBleManager.instance: a fresh initializer plus
            // Kotlin's uninitialized marker make the next access build a new manager. This relies
            // on Kotlin's private field names, and getDeclaredField throws NoSuchFieldException if
            // they differ.
            val lazy = AppBleManager::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { AppBleManager() })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
            // Clears the application the router's provider stored, so the next
            // setupContentProvider takes the current test's application.
            Class.forName("com.therouter.InnerTheRouterContentProviderKt").getDeclaredField("applicationContext")
                .apply { isAccessible = true }.set(null, null)
        }

        /** Runs the main looper (where the Bluetooth stack and the screens' coroutines run) until [done]. */
        fun waitFor(done: () -> Boolean) {
            // The 60 s deadline makes a stuck wait fail the test with an AssertionError instead of
            // hanging it.
            val end = System.nanoTime() + 60_000_000_000L
            while (System.nanoTime() < end) {
                // Each round moves the main looper's clock on by 50 ms so delayed posts run, and
                // the sleep gives other threads time. The check comes after idling, so waitFor {
                // true } still runs the looper once.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }

        /** The texts of the visible text views of the activity's window. */
        fun texts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                // Skips INVISIBLE and GONE views together with all their children.
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && !v.text.isNullOrEmpty()) out.add(v.text.toString())
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        /** Taps the [index]th view with [id] on the Home list and starts the screen it asks for. */
        fun open(activity: Activity, id: Int, index: Int = 0): FragmentActivity {
            val home = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
            val list = home.binding.recyclerView
            // Recomputed on each call, because only the list's attached children are searched and
            // they change as it lays out.
            val cards = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(id) } }
            waitFor { cards().size > index }
            cards()[index].performClick()
            return started()
        }

        /** Starts the screen last asked for with startActivity. */
        fun started(): FragmentActivity {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor { app.peekNextStartedActivity() != null }
            // Taking the intent removes it, so the next started() waits for a later one.
            val intent = app.nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
            val screen = Robolectric.buildActivity(cls, intent).setup().get()
            waitFor { true }
            return screen
        }

        /** Taps the previous-period arrow of the date bar under [root]. */
        fun previous(root: View) {
            root.findViewById<View>(R.id.iv_previous).performClick()
            waitFor { true }
        }

        /**
         * ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
         * position unless the adapter overrides it.
         */
        fun page(activity: FragmentActivity, index: Int): Fragment =
            activity.supportFragmentManager.fragments.first { it.tag == "f$index" }
    }
}
