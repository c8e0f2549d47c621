/*
 * Tests the three smart-reminder screens, which share one RemindSettingActivity host chosen by the
 * tapped row's RemindType ordinal. open binds a WatchStandIn held in the lateinit field, opens the
 * list by route, and builds the host from the list's recorded start. row waits for an adapter
 * position to be bound, and sure taps the toolbar icon and waits for the host to finish. Each test
 * then checks MMKV or the database and the watch's frames: a step goal, eight drink reminders sent
 * as one list, and a sedentary window ending the next morning.
 */
package com.evritix.zrun.ui.device.smartRemind

import adapter.MmkvStore
import android.app.Activity
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameToolbarBinding
import app.ble.AppModule
import com.evritix.zrun.R
import com.evritix.zrun.model.SedentaryModel
import com.evritix.zrun.ui.device.Pickers
import com.evritix.zrun.ui.device.WatchLink
import com.kongzue.dialogx.DialogX
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn

/** J37–J42: Device tab → smart reminders → one reminder, saved from the host's sure icon. */
@RunWith(RobolectricTestRunner::class)
class SmartRemindTest {

    /**
     * Set by open and read by each test's frame checks, so every test must call open first.
     */
    private lateinit var watch: WatchStandIn

    /** Binds a watch, opens the smart-reminder list by its route and taps the row of [type]. */
    private fun open(type: SmartRemindActivity.RemindType, mac: String): RemindSettingActivity {
        watch = WatchStandIn(mac, "ZS").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        WatchLink.bind(watch)
        val app = RuntimeEnvironment.getApplication()
        DialogX.init(app)
        TheRouter.build("/app/SmartRemindActivity").navigation()
        val list = Robolectric.buildActivity(SmartRemindActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        // The three rows, one per RemindType, fill in asynchronously. The row is picked by
        // ordinal, so the enum order must match the list order.
        WatchLink.waitFor { rows.childCount == 3 }
        rows.getChildAt(type.ordinal).performClick()
        return Robolectric.buildActivity(RemindSettingActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun row(host: Activity, position: Int): View {
        val rows = host.findViewById<RecyclerView>(R.id.rv)
        // The host's list binds after setup, so the helper waits for the holder instead of laying
        // the list out by hand.
        WatchLink.waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun sure(host: RemindSettingActivity) {
        (host.binding as FrameToolbarBinding).toolbar.rightIcon.performClick()
        WatchLink.waitFor { host.isFinishing }
    }

    @Test
    fun stepGoalIsStoredAndSent() {
        val host = open(SmartRemindActivity.RemindType.TARGET, "C0:11:22:33:56:01")
        WatchLink.waitFor { host.findViewById<View>(R.id.target_step_tv) != null }
        host.findViewById<View>(R.id.target_step_tv).performClick()
        Pickers.pick(host, 7) // 1000, 2000, … 8000
        sure(host)

        assertEquals(8000, MmkvStore.instance.getInt("target_step", 0))
        WatchLink.waitFor { watch.frames(1).any { it.payload.size == 4 } }
        // 8000 is 0x1F40, sent little-endian in four bytes: 0x40, 0x1F, 0, 0.
        assertArrayEquals(byteArrayOf(0x40, 0x1F, 0, 0), watch.frames(1).last().payload)
    }

    @Test
    fun drinkRemindersWithTheirTimesAndChosenDaysAreStoredAndSent() {
        val host = open(SmartRemindActivity.RemindType.DRINK, "C0:11:22:33:56:02")
        // Row 0 is the drink switch, row 1 the repeat days, and rows 2 onward one reminder each; a
        // reminder row's time view and switch are clicked separately.
        row(host, 0).findViewById<Switch>(R.id.switch_s).performClick()
        row(host, 2).findViewById<View>(R.id.select_time_tv).performClick()
        Pickers.pickTime(host, 6, 45)
        row(host, 3).findViewById<View>(R.id.select_time_tv).performClick()
        Pickers.pickTime(host, 10, 5)
        // the third reminder is switched off
        row(host, 4).findViewById<Switch>(R.id.switch_s).performClick()

        // J42: the repeat row opens the week picker; Monday and Wednesday come back as 0b101
        row(host, 1).findViewById<View>(R.id.repeat_tv).performClick()
        // The week picker is started for a result. Its result is handed back by hand, since
        // Robolectric does not pass results between activities built on their own.
        val request = shadowOf(host).nextStartedActivityForResult
        val week = Robolectric.buildActivity(WeekRepeatSelectActivity::class.java, request.intent).setup()
        val days = week.get().findViewById<RecyclerView>(R.id.rv)
        WatchLink.waitFor { days.childCount == 7 }
        // Children 0 and 2 are Monday and Wednesday, so the mask is bit 0 | bit 2 = 0b101.
        days.getChildAt(0).performClick()
        days.getChildAt(2).performClick()
        week.get().binding.toolbar.rightIcon.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(week.get()).resultCode)
        // The week screen is taken down before its result is delivered, as when returning from it;
        // its shadow still holds the result intent.
        week.pause().stop().destroy()
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(week.get()).resultIntent)
        sure(host)

        assertTrue(MmkvStore.instance.getBoolean("drink_switch", false))
        // Eight reminders are stored, not only the edited ones, and all of them take the shared
        // repeat mask.
        WatchLink.waitFor { runBlocking { AppModule.database.drinkRemindDao().getAll().size } == 8 }
        val stored = runBlocking { AppModule.database.drinkRemindDao().getAll() }.sortedBy { it.id }
        assertEquals(listOf(6 to 45, 10 to 5), stored.take(2).map { it.hour to it.minute })
        assertTrue(stored.all { it.repeat == 0b101 })
        // Row 4 is the third reminder (index 2), the only one switched off.
        assertEquals(listOf(true, true, false, true), stored.take(4).map { it.isOpen })
        // The size > 1 check skips any cmd-3 frame too short to hold the list.
        WatchLink.waitFor { watch.frames(20).isNotEmpty() && watch.frames(3).any { it.payload.size > 1 } }
        // Command 20's one-byte payload of 1 follows the drink switch being turned on.
        assertArrayEquals(byteArrayOf(1), watch.frames(20).last().payload)
        val sent = watch.frames(3).last().payload
        // The count byte covers all eight stored reminders. The compared 12 bytes span the first
        // two records and the start of the third, whose open byte is 0.
        assertEquals(8, sent[0].toInt())
        // each reminder: type 3, open, hour, minute, days
        assertArrayEquals(byteArrayOf(3, 1, 6, 45, 5, 3, 1, 10, 5, 5, 3, 0), sent.copyOfRange(1, 13))
    }

    @Test
    fun sedentaryWindowEndingNextMorningIsStoredAndSent() {
        val host = open(SmartRemindActivity.RemindType.SEDENTARY, "C0:11:22:33:56:03")
        row(host, 0).findViewById<Switch>(R.id.switch_s).performClick()
        row(host, 1).findViewById<View>(R.id.repeat_tv).performClick()
        Pickers.pick(host, 2) // 10, 20, 30 min
        row(host, 2).findViewById<View>(R.id.repeat_tv).performClick()
        // The window runs from 22:00 to 06:30, crossing midnight; the end is stored earlier than
        // the start, exactly as picked.
        Pickers.pickTime(host, 22, 0)
        row(host, 3).findViewById<View>(R.id.repeat_tv).performClick()
        Pickers.pickTime(host, 6, 30)
        sure(host)

        // The model holds on, 22:00, 06:30, then 0 and the 30-minute interval. The frame carries
        // the same seven values plus a trailing 0.
        assertEquals(SedentaryModel(true, 22, 0, 6, 30, 0, 30),
            MmkvStore.instance.getParcelable("sedentary_model", SedentaryModel::class.java))
        WatchLink.waitFor { watch.frames(4).any { it.payload.size == 8 } }
        assertArrayEquals(byteArrayOf(1, 22, 0, 6, 30, 0, 30, 0), watch.frames(4).last().payload)
    }
}
