/*
 * Opens the health-monitor list by its TheRouter path after binding a WatchStandIn, then taps the
 * blood-pressure row. On the setting screen it switches monitoring on, picks the twelfth interval
 * and saves. The test checks that the screen finishes, that MMKV holds the switch and 120 minutes,
 * and that the watch received a 3-byte cmd-18 frame.
 */
package com.evritix.zrun.ui.device.monitor

import adapter.MmkvStore
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchItemBinding
import com.evritix.zrun.R
import com.evritix.zrun.ui.device.Pickers
import com.evritix.zrun.ui.device.WatchLink
import com.kongzue.dialogx.DialogX
import com.therouter.TheRouter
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

/** J35 + J36: Device tab → health monitoring → blood pressure: switch on, every 120 min, sure icon. */
@RunWith(RobolectricTestRunner::class)
class HealthMonitorTest {

    @Test
    fun monitorSwitchedOnWithAnIntervalIsStoredAndReachesTheWatch() {
        val watch = WatchStandIn("C0:11:22:33:55:01", "ZS1").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        WatchLink.bind(watch)
        val app = RuntimeEnvironment.getApplication()
        // DialogX is initialised with the application so the interval picker dialog can show.
        DialogX.init(app)

        TheRouter.build("/app/HealthMonitorActivity").navigation()
        // navigation() only records the start; the recorded intent is then used to build the list
        // screen.
        val list = Robolectric.buildActivity(HealthMonitorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        // The four rows fill in asynchronously. The row is chosen by its MonitorType ordinal, so
        // the row order must follow the enum.
        WatchLink.waitFor { rows.childCount == 4 }
        rows.getChildAt(HealthMonitorActivity.MonitorType.BLOOD_PRESSURE.ordinal).performClick()

        val setting = Robolectric.buildActivity(MonitorSettingActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals(HealthMonitorActivity.MonitorType.BLOOD_PRESSURE.ordinal, setting.itemType)
        val binding = setting.binding as SwitchItemBinding
        binding.switchS.performClick()
        binding.timeTv.performClick()
        // Positions step by 10 minutes from 10, so position 11 is 10 + 11 × 10 = 120.
        Pickers.pick(setting, 11) // 10, 20, … 120
        binding.toolbar.rightIcon.performClick()

        assertTrue(setting.isFinishing)
        assertTrue(MmkvStore.instance.getBoolean("blood_pressure_monitor_switch", false))
        assertEquals(120, MmkvStore.instance.getInt("blood_pressure_monitor_time", 0))
        WatchLink.waitFor { watch.frames(18).any { it.payload.size == 3 } }
        // Expected payload: switch on (1), interval 120, then 0. A value of 120 still fits in a
        // signed byte.
        assertArrayEquals(byteArrayOf(1, 120, 0), watch.frames(18).last().payload)
    }
}
