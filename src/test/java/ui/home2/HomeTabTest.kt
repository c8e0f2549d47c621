/*
 * Robolectric tests that start the app against a HealthWatch built from its own address, open the
 * Home screen and, from its cards, the detail activities. Every check polls with waitFor until
 * data loaded in the background reaches the views, then compares exact strings. The date-bar
 * checks step back one day at a time through previous on the same binding, so one screen shows
 * today, yesterday and an empty day in turn. Week and month figures depend on the calendar: the
 * sameWeek and sameMonth checks choose which totals to expect.
 */
package ui.home2

import android.view.View
import app.ble.AppBleManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evritix.zrun.R
import com.evritix.zrun.ui.home.BODetailsActivity
import com.evritix.zrun.ui.home.BPDetailActivity
import com.evritix.zrun.ui.home.BloodFatDetailsActivity
import com.evritix.zrun.ui.home.BloodSugarDetailsActivity
import com.evritix.zrun.ui.home.DetailsDataActivity
import com.evritix.zrun.ui.home.HeartRateDetailActivity
import com.evritix.zrun.ui.home.SleepDetailsActivity
import com.evritix.zrun.ui.home.SportDetailsActivity
import com.evritix.zrun.ui.home.StepDetailsActivity
import com.evritix.zrun.ui.home.TempDetailsActivity
import com.evritix.zrun.ui.home.UricAcidDetailsActivity
import com.evritix.zrun.ui.view.RangeProgressBar
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.home.SleepDayFragment
import ui.home.SleepWeekFragment
import ui.home.StepDayFragment
import ui.home.StepWeekFragment
import ui.home2.HealthWatch.Companion.open
import ui.home2.HealthWatch.Companion.page
import ui.home2.HealthWatch.Companion.previous
import ui.home2.HealthWatch.Companion.started
import ui.home2.HealthWatch.Companion.texts
import ui.home2.HealthWatch.Companion.waitFor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * J06-J18: the Home tab and the health screens its cards open, on the records a watch synced
 * (today and yesterday); a screen's date bar steps back to yesterday and then to an empty day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeTabTest {

    @After
    fun endApp() = HealthWatch.forgetApp()

    /**
     * Compares as a String, since text is a CharSequence whose equals against a String literal
     * cannot be relied on.
     */
    private val TextView.shown get() = text.toString()
    /**
     * Treats Monday as the first day of the week: on Wednesday, yesterday (Tuesday) counts toward
     * the week page, but on Monday, yesterday (Sunday) belongs to the previous week.
     */
    private fun sameWeek(watch: HealthWatch) = watch.today.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY
    /**
     * Formats the date in the same yyyy-MM-dd form expected on the sport card.
     */
    private fun date(day: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.time)

    // J06
    @Test
    fun cardsShowTodaysRecords() {
        // The last byte of each address matches the test's J number, so each test pairs with a
        // watch of its own.
        val watch = HealthWatch("C0:48:00:00:00:06")
        val home = watch.openHome()
        // texts(home) is read once after the wait, so the assertions below check that one snapshot
        // rather than views that keep changing.
        waitFor { texts(home).containsAll(listOf("37.2", "410", "90bpm")) }
        val shown = texts(home)
        // steps, calories and distance of the day's last record, against the 10000-step goal
        listOf("4200", "Goal 10000 steps", "180 kcal", "3.5 km").forEach { assertTrue(it, it in shown) }
        // last sport: an outdoor run of 30 min at 10 km/h, with its calories (no distance bit stored)
        listOf("Outdoor run", date(watch.today), "00:30:00", "10.00km/h", "320.00", "kcal").forEach { assertTrue(it, it in shown) }
        // last night's 7 h, the day's last heart rate, SpO2 and blood pressure
        listOf("7h0min", "90bpm", "95%", "130-82mmHg").forEach { assertTrue(it, it in shown) }
        // the blood pressure bar (0-200 scale) spans 82 to 130
        val list = (home.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment).binding.recyclerView
        // childCount covers only rows the RecyclerView has laid out, so this lookup relies on the
        // blood-pressure card fitting on the tall screen set in @Config. single fails if no bar,
        // or more than one bar, has a maximum of 200.
        val bp = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RangeProgressBar>(R.id.rang_progress_bar) }.single { it.max == 200 }
        assertEquals(82 to 130, bp.startProgress to bp.endProgress)
        // temperature, total cholesterol, blood sugar and uric acid of the day's last records
        listOf("37.2", "5.20", "7.8", "410").forEach { assertTrue(it, it in shown) }
        // a new step goal shows on the step card
        AppBleManager.instance.setSportGoal(8000)
        // The goal is changed through the app's BLE manager, and the open Home screen must update
        // the step card without being reopened.
        waitFor { "Goal 8000 steps" in texts(home) }
    }

    // J08
    @Test
    fun stepScreenShowsDayTotalsAndPagesByDate() {
        val watch = HealthWatch("C0:48:00:00:00:08")
        val steps = open(watch.openHome(), R.id.step_card) as StepDetailsActivity
        // The binding is taken once: the same day fragment stays on screen while previous changes
        // its date, so later reads see the new day.
        val day = (page(steps, 0) as StepDayFragment).binding
        waitFor { day.kcalTv.shown == "180" }
        assertEquals(listOf("3.5", "00:20:00"), listOf(day.distanceTv.shown, day.timeTv.shown))
        previous(day.root)
        // Yesterday's totals (240 kcal, 4.5 km, 30 min) differ from today's in every field, so no
        // stale value can pass.
        waitFor { day.kcalTv.shown == "240" }
        assertEquals(listOf("4.5", "00:30:00"), listOf(day.distanceTv.shown, day.timeTv.shown))
        // yesterday's two totals both fall in 8 o'clock: its bar holds the day's 6000 steps
        assertEquals(6000, (page(steps, 0) as StepDayFragment).viewModel.hourlyStepsFlow.value[8])
        // a day without records shows zeros, not the day before's totals
        previous(day.root)
        waitFor { day.kcalTv.shown == "0" }
        assertEquals("0.0", day.distanceTv.shown)
        // the week page sums the days of this week (yesterday was last week when today is Monday)
        steps.binding.viewPager.currentItem = 1
        // FragmentStateAdapter tags each page "f" plus its item id, so the test waits for page 1's
        // view before page() reads its binding.
        waitFor { steps.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val week = (page(steps, 1) as StepWeekFragment).binding
        // 180 kcal today plus 240 yesterday gives 420 in the same week; on a Monday only today's
        // 180 counts.
        waitFor { week.kcalTv.shown == if (sameWeek(watch)) "420" else "180" }
    }

    // J09
    @Test
    fun sleepScreenSharesTheNightByStage() {
        val watch = HealthWatch("C0:48:00:00:00:09")
        val sleep = open(watch.openHome(), R.id.sleep_card) as SleepDetailsActivity
        val day = (page(sleep, 0) as SleepDayFragment).binding
        waitFor { day.totalSleepDuration.shown == "7h0min" }
        // Shares are truncated, not rounded: 4/7 is 57.1 and gives 57, 2/7 is 28.6 and gives 28
        // (not 29), and 1/7 gives 14.
        assertEquals(listOf("4h0min", "2h0min", "1h0min", "57%", "28%", "14%"),
            listOf(day.deepSleepDuration, day.lightSleepDuration, day.awakeDuration, day.deepSleepPercentage,
                day.lightSleepPercentage, day.awakePercentage).map { it.shown })
        previous(day.root)
        waitFor { day.totalSleepDuration.shown == "9h0min" }
        // 44 plus 55 makes 99, another sign that each share is cut down rather than rounded.
        assertEquals(listOf("44%", "55%", "0%"), listOf(day.deepSleepPercentage, day.lightSleepPercentage, day.awakePercentage).map { it.shown })
        previous(day.root)
        waitFor { day.totalSleepDuration.shown == "0h0min" }
        assertEquals(listOf("0%", "0%", "0%"), listOf(day.deepSleepPercentage, day.lightSleepPercentage, day.awakePercentage).map { it.shown })
        // the week page shows the average night of this week's nights
        sleep.binding.viewPager.currentItem = 1
        waitFor { sleep.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val week = (page(sleep, 1) as SleepWeekFragment).binding
        // Nights of 7 h and 9 h average to 8 h when both fall in this week; otherwise only today's
        // 7 h is counted.
        waitFor { week.totalSleepDuration.shown == if (sameWeek(watch)) "8h0min" else "7h0min" }
    }

    // J10
    @Test
    fun heartRateScreenAveragesTheDayAndMeasures() {
        val watch = HealthWatch("C0:48:00:00:00:10")
        val heart = open(watch.openHome(), R.id.heart_card) as HeartRateDetailActivity
        val b = heart.binding
        waitFor { b.avgValueTv.shown == "80" }
        assertEquals(listOf("90", "70"), listOf(b.maxValueTv.shown, b.minValueTv.shown))
        previous(b.root)
        waitFor { b.avgValueTv.shown == "70" }
        assertEquals(listOf("80", "60"), listOf(b.maxValueTv.shown, b.minValueTv.shown))
        // an empty day leaves the figures of the day before: the screen only draws a day that has records
        previous(b.root)
        // Checked immediately, without waitFor, because the value is expected to stay the same.
        assertEquals("70", b.avgValueTv.shown)
        measure(watch, b.measureBt, 42, byteArrayOf(1, 1))
    }

    // J11
    @Test
    fun bloodOxygenScreenShowsTheLastReadingAndMeasures() {
        val watch = HealthWatch("C0:48:00:00:00:11")
        val oxygen = open(watch.openHome(), R.id.rectangle_card) as BODetailsActivity
        waitFor { oxygen.binding.valueText.shown == "95%" }
        measure(watch, oxygen.binding.confirmButton, 42, byteArrayOf(3, 1))
    }

    // J12
    @Test
    fun bloodPressureScreenShowsTheLastReadingAndMeasures() {
        val watch = HealthWatch("C0:48:00:00:00:12")
        // The blood-oxygen and blood-pressure cards share the rectangle_card id; the extra
        // argument 1 selects the one that opens BPDetailActivity.
        val pressure = open(watch.openHome(), R.id.rectangle_card, 1) as BPDetailActivity
        waitFor { pressure.binding.highPressureTv.shown == "130mmHg" }
        // The diastolic value is padded to three digits, so 82 shows as 082.
        assertEquals("082mmHg", pressure.binding.lowPressureTv.shown)
        measure(watch, pressure.binding.measureBt, 42, byteArrayOf(2, 1))
    }

    // J13
    @Test
    fun temperatureScreenShowsTheDaysRangeAndMeasures() {
        val watch = HealthWatch("C0:48:00:00:00:13")
        val b = (open(watch.openHome(), R.id.temp_card) as TempDetailsActivity).binding
        waitFor { b.maxTv.shown == "37.2℃" }
        assertEquals("36.5℃", b.minTv.shown)
        // Today's chart holds one entry per temperature reading: the two readings here are 36.5
        // and 37.2.
        assertEquals(2, b.chart.data.dataSets[0].entries.size)
        previous(b.root)
        waitFor { b.maxTv.shown == "36.8℃" }
        assertEquals("36.1℃", b.minTv.shown)
        previous(b.root)
        // A day without readings shows dashes, while the blood-sugar, uric-acid and blood-fat
        // screens below show zeros.
        waitFor { b.maxTv.shown == "--℃" }
        measure(watch, b.measureBt, 51, byteArrayOf(1))
    }

    // J14
    @Test
    fun bloodSugarScreenShowsTheDaysRange() {
        val watch = HealthWatch("C0:48:00:00:00:14")
        val b = (open(watch.openHome(), R.id.blood_sugar_card) as BloodSugarDetailsActivity).binding
        waitFor { b.maxTv.shown == "7.8mmol/L" }
        assertEquals("5.6mmol/L", b.minTv.shown)
        previous(b.root)
        waitFor { b.maxTv.shown == "6.5mmol/L" }
        assertEquals("6.1mmol/L", b.minTv.shown)
        previous(b.root)
        waitFor { b.maxTv.shown == "0.0mmol/L" }
    }

    // J15
    @Test
    fun uricAcidScreenShowsTheDaysRange() {
        val watch = HealthWatch("C0:48:00:00:00:15")
        val b = (open(watch.openHome(), R.id.uric_acid_card) as UricAcidDetailsActivity).binding
        waitFor { b.maxTv.shown == "410umol/L" }
        assertEquals("350umol/L", b.minTv.shown)
        previous(b.root)
        waitFor { b.maxTv.shown == "320umol/L" }
        assertEquals("300umol/L", b.minTv.shown)
        previous(b.root)
        // The uric-acid screen shows an empty day as two zeros.
        waitFor { b.maxTv.shown == "00umol/L" }
    }

    // J16
    @Test
    fun bloodFatScreenShowsAveragesAndRanges() {
        val watch = HealthWatch("C0:48:00:00:00:16")
        val b = (open(watch.openHome(), R.id.blood_fat_card) as BloodFatDetailsActivity).binding
        // Each average is the midpoint of the day's two readings: (5.20 + 4.50) / 2 = 4.85, and
        // HDL gives (1.30 + 1.10) / 2 = 1.20.
        waitFor { b.avg1Tv.shown == "4.85mmol/L" }
        // averages of total cholesterol, triglycerides, HDL and LDL
        assertEquals(listOf("1.35", "1.20", "2.80").map { "${it}mmol/L" }, listOf(b.avg2Tv, b.avg3Tv, b.avg4Tv).map { it.shown })
        // highest and lowest of each, in the same order
        assertEquals(listOf("5.20", "4.50", "1.50", "1.20", "1.30", "1.10", "3.10", "2.50").map { "${it}mmol/L" },
            listOf(b.maxTv, b.minTv, b.maxTv1, b.minTv1, b.maxTv2, b.minTv2, b.maxTv3, b.minTv3).map { it.shown })
        previous(b.root)
        waitFor { b.avg1Tv.shown == "4.15mmol/L" }
        previous(b.root)
        // Both fields are awaited, so neither an average nor a maximum left over from yesterday
        // can pass.
        waitFor { b.avg1Tv.shown == "0.00mmol/L" && b.maxTv.shown == "0.00mmol/L" }
    }

    // J17
    @Test
    fun sportScreenListsTheMonthWithTotals() {
        val watch = HealthWatch("C0:48:00:00:00:17")
        val b = (open(watch.openHome(), R.id.sport_card) as SportDetailsActivity).binding
        // The list covers only the current month, so on the first of a month yesterday's session
        // drops out.
        val sameMonth = watch.yesterday.get(Calendar.MONTH) == watch.today.get(Calendar.MONTH)
        val count = if (sameMonth) 2 else 1
        waitFor { b.recyclerView.adapter?.itemCount == count }
        val totals = if (sameMonth) listOf("8.00km", "01:30:00", "2 times", "470.00 kcal in total")
        else listOf("5.00km", "00:30:00", "1 times", "320.00 kcal in total")
        // Yesterday's session adds 3.00 km, 01:00:00 and 150 kcal to today's 5.00 km, 00:30:00 and
        // 320 kcal.
        assertEquals(totals, listOf(b.distanceTv, b.durationTv, b.frequencyTv, b.kcalTv).map { it.shown })
    }

    // J18
    @Test
    fun detailsListShowsTheDaysMeasurements() {
        val watch = HealthWatch("C0:48:00:00:00:18")
        val home = watch.openHome()
        val sugar = open(home, R.id.blood_sugar_card) as BloodSugarDetailsActivity
        sugar.binding.dataDetailsEntrance.performClick()
        // started() returns the activity opened by the click on the details entrance.
        val list = started() as DetailsDataActivity
        // These are the same two readings J14 shows as the day's minimum and maximum.
        waitFor { list.binding.recyclerView.adapter?.itemCount == 2 }
        assertTrue(texts(list).containsAll(listOf("5.6mmol/L", "7.8mmol/L")))
        previous(list.binding.root)
        waitFor { texts(list).containsAll(listOf("6.1mmol/L", "6.5mmol/L")) }
        previous(list.binding.root)
        waitFor { list.binding.recyclerView.adapter?.itemCount == 0 }
        // the blood-pressure list: systolic first, in mmHg
        (open(home, R.id.rectangle_card, 1) as BPDetailActivity).binding.dataDetailsEntrance.performClick()
        // The blood-pressure screen is opened from the same Home activity, after the blood-sugar
        // screens.
        val pressures = started() as DetailsDataActivity
        // 130/82 is the reading the Home card shows as the day's last one, and 121/78 is the other
        // reading from today.
        waitFor { texts(pressures).containsAll(listOf("121/78mmHg", "130/82mmHg")) }
    }

    /** Taps a measure button and waits for the frame the watch receives. */
    private fun measure(watch: HealthWatch, button: View, cmd: Int, payload: ByteArray) {
        button.performClick()
        // Payloads are compared with contentEquals because == on arrays compares identity. Any
        // frame on the command counts, whatever was sent earlier.
        waitFor { watch.watch.frames(cmd).any { it.payload.contentEquals(payload) } }
    }
}
