/*
 * Exercises the alarm screens against a WatchStandIn bound through WatchLink. Alarms added, edited
 * and deleted on the phone must end up equal in the database table and in the last cmd-3 frame the
 * watch received. Eight alarms read from the watch must hide the add button, and the ring picker's
 * choice must reach both the add screen and the frame. The helpers decode that frame into
 * per-alarm int lists, shape a stored alarm the same way, lay out a RecyclerView so its rows
 * exist, and fill in and save the add screen. After each test WatchLink.reset drops the app
 * singletons so the next test binds anew.
 */
package com.evritix.zrun.ui.device

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ble.AppModule
import app.entity.AlarmClockEntity
import com.evritix.zrun.R
import com.evritix.zrun.ui.device.alarmClock.AddAlarmClockActivity
import com.evritix.zrun.ui.device.alarmClock.AlarmClockActivity
import com.evritix.zrun.ui.device.alarmClock.SelectRingActivity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn

/** J26–J28: the alarm list, the add/edit/delete screen and the ring picker, against the watch. */
@RunWith(RobolectricTestRunner::class)
class AlarmClockTest {

    @After
    fun forgetTheApp() = WatchLink.reset()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the DAO's suspend call on the test thread; the !! fails the test if the DAO returns
     * null.
     */
    private fun alarms() = runBlocking { AppModule.database.alarmClockDao().getAll()!! }

    /** The alarms the watch was last sent (cmd 3: count, then type, on, hour, minute, repeat[, ring on, ring]). */
    private fun watchAlarms(watch: WatchStandIn, ring: Boolean): List<List<Int>> {
        val p = watch.frames(3).last().payload
        // A ring-capable watch gets two extra fields per alarm (ring on, ring index), so each
        // record is 7 bytes instead of 5.
        val size = if (ring) 7 else 5
        // Only the last frame counts, since each save resends the whole list. Example: two 5-field
        // alarms give [2, a0..a4, b0..b4], so alarm i starts at 1 + i*5. Each byte is masked with
        // 0xFF so values above 127 read as unsigned.
        return (0 until p[0]).map { i -> (0 until size).map { p[1 + i * size + it].toInt() and 0xFF } }
    }

    /**
     * Uses the same field order as a 5-field watch record, so table rows and watch records compare
     * with plain list equality.
     */
    private fun asSent(a: AlarmClockEntity) = listOf(a.type, if (a.isOpen) 1 else 0, a.hour, a.minute, a.repeat)

    /** The screen the app opened last (TheRouter starts it), built and started. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // The next screen's start is posted to the main looper, so the looper is drained before
        // the recorded intent is read. The class check fails at once if a different screen was
        // opened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Robolectric does not lay out views on its own. Measuring and laying out a 1080×4000 area
        // binds the view holders; a position outside that area yields null and fails on the !!.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun save(add: AddAlarmClockActivity, hour: Int, minute: Int, vararg days: Int) {
        add.binding.timeWheelLayout.setDefaultValue(TimeEntity.target(hour, minute, 0))
        val dayViews = listOf(add.binding.tvRemindRepeatMon, add.binding.tvRemindRepeatTue, add.binding.tvRemindRepeatWed,
            add.binding.tvRemindRepeatThu, add.binding.tvRemindRepeatFri, add.binding.tvRemindRepeatSat, add.binding.tvRemindRepeatSun)
        // Day indexes run from Monday 0 to Sunday 6, the order of dayViews.
        for (d in days) dayViews[d].performClick()
        add.binding.toolbar.rightIcon.performClick()
        // Saving is asynchronous, so the helper returns only once the add screen has begun
        // finishing.
        WatchLink.waitFor { add.isFinishing }
    }

    @Test
    fun addTwoEditOneDeleteOneAndTheWatchHoldsTheSameList() {
        // With every function bit clear the watch has no per-alarm ring, so its frames use 5-byte
        // records.
        val watch = WatchStandIn("C0:11:22:33:55:02", "ZW2").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        WatchLink.bind(watch)
        val list = Robolectric.buildActivity(AlarmClockActivity::class.java).setup().get()
        val rv = list.binding.recyclerView

        list.binding.themeButton.performClick()
        save(opened(AddAlarmClockActivity::class.java), 7, 30, 0, 2) // Mon, Wed
        list.binding.themeButton.performClick()
        save(opened(AddAlarmClockActivity::class.java), 22, 5, 5, 6) // Sat, Sun
        WatchLink.waitFor { rv.adapter!!.itemCount == 2 && watch.frames(3).isNotEmpty() && watchAlarms(watch, false).size == 2 }
        // Repeat is a weekday mask with Monday as bit 0: Mon+Wed gives 0b101, and Sat+Sun gives
        // bits 5 and 6, which is 0b1100000. Both new alarms are type 0 and switched on.
        assertEquals(listOf(listOf(0, 1, 7, 30, 0b101), listOf(0, 1, 22, 5, 0b1100000)), watchAlarms(watch, false))

        // edit the first: 7:30 -> 6:45, Tuesday added
        row(rv, 0).findViewById<View>(R.id.item_layout).performClick()
        val edit = opened(AddAlarmClockActivity::class.java)
        assertEquals(View.VISIBLE, edit.binding.deleteBt.visibility)
        // Clicking Tuesday (index 1) adds bit 1 to the first alarm's mask: 0b101 | 0b010 = 0b111,
        // now at 6:45.
        save(edit, 6, 45, 1)
        WatchLink.waitFor { alarms().any { it.hour == 6 } && watchAlarms(watch, false).any { it[2] == 6 } }

        // delete the second
        row(rv, 1).findViewById<View>(R.id.item_layout).performClick()
        val delete = opened(AddAlarmClockActivity::class.java)
        delete.binding.deleteBt.performClick()
        WatchLink.waitFor { alarms().size == 1 && watchAlarms(watch, false).size == 1 }

        // Only the edited 06:45 alarm remains, and the watch's last frame must match the table row
        // for row.
        assertEquals(listOf(listOf(0, 1, 6, 45, 0b111)), alarms().map(::asSent))
        assertEquals(alarms().map(::asSent), watchAlarms(watch, false))
        WatchLink.waitFor { rv.adapter!!.itemCount == 1 }
        // The list row shows the hour zero-padded.
        assertEquals("06:45", (row(rv, 0).findViewById<android.widget.TextView>(R.id.time_tv)).text.toString())
    }

    @Test
    fun eightAlarmsFromTheWatchHideTheAddButton() {
        // This is the watch's stored cmd-3 setting: count 8, then eight 5-field alarms with hours
        // 6 to 13, each repeating on all seven days (0x7F).
        val fields = intArrayOf(8) + (0 until 8).flatMap { listOf(0, 1, 6 + it, 0, 0x7F) }
        val watch = WatchStandIn("C0:11:22:33:55:07", "ZW7").functionBytes(0, 0, 0, 0, 0, 0, 0, 0).setting(3, *fields)
        WatchLink.bind(watch)
        val list = Robolectric.buildActivity(AlarmClockActivity::class.java).setup().get()

        WatchLink.waitFor { list.binding.recyclerView.adapter!!.itemCount == 8 }
        assertEquals((6 until 14).toList(), alarms().map { it.hour })
        // With eight alarms loaded, the add button is GONE.
        assertEquals(View.GONE, list.binding.themeButton.visibility)
    }

    @Test
    fun theRingPickerReturnsTheChosenRing() {
        // function bit 38: the watch takes a ring per alarm
        val watch = WatchStandIn("C0:11:22:33:55:03", "ZW3").functionBytes(0, 0, 0, 0, 0x40, 0, 0, 0)
        WatchLink.bind(watch)
        val add = Robolectric.buildActivity(AddAlarmClockActivity::class.java).setup().get()
        // The ring row appears asynchronously, so the test waits for it rather than checking at
        // once.
        WatchLink.waitFor { add.binding.ringSelectRl.visibility == View.VISIBLE }

        add.binding.ringSelectRl.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val forResult = shadowOf(add).nextStartedActivityForResult
        // The picker is started for a result with request code 120. The same intent is passed back
        // through receiveResult below so the add screen's result handling matches it.
        assertEquals(120, forResult.requestCode)
        val picker = Robolectric.buildActivity(SelectRingActivity::class.java, forResult.intent).setup().get()
        // Row 4 is the fifth ring: the add screen labels it as the ring text plus 5, while the
        // frame carries the zero-based index 4.
        row(picker.binding.recyclerView, 4).performClick()
        // the toolbar's back arrow
        val toolbar = picker.binding.toolbar!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()

        val result = shadowOf(picker)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are handed to the add screen by hand.
        shadowOf(add).receiveResult(forResult.intent, result.resultCode, result.resultIntent)
        assertEquals(app.getString(R.string.alarm_clock_ring) + 5, add.binding.ringNameTv.text.toString())

        // Turning the ring switch on makes the saved alarm carry ring on = 1.
        add.binding.switchS.isChecked = true
        save(add, 9, 0)
        // A one-alarm frame with ring fields is 1 + 7 = 8 bytes, which sets it apart from earlier
        // frames. It must hold type 0, on, 9:00, no repeat days, ring on and ring 4.
        WatchLink.waitFor { watch.frames(3).any { it.payload.size == 8 } }
        assertEquals(listOf(listOf(0, 1, 9, 0, 0, 1, 4)), watchAlarms(watch, true))
    }
}
