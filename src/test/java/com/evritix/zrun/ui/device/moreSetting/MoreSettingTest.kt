/*
 * Covers the more-settings screen against a WatchStandIn. open binds the watch, opens the screen
 * by route and builds it from the recorded intent; sent waits for a frame of a given command and
 * size and returns the last one. The first test changes do-not-disturb, raise to wake, screen-on
 * time, time format and length unit, then checks each frame, the MMKV values, and that a fresh
 * screen shows them. The other two check that a unit read from the watch during sync replaces the
 * one in MMKV, and that rows hide according to function bits.
 */
package com.evritix.zrun.ui.device.moreSetting

import adapter.MmkvStore
import android.view.View
import app.binding.NotDisturbSettingsBaseBinding
import com.evritix.zrun.R
import com.evritix.zrun.model.NotDisturbModel
import com.evritix.zrun.ui.device.Pickers
import com.evritix.zrun.ui.device.WatchLink
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn

/** J43: Device tab → more settings. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingTest {

    private fun open(watch: WatchStandIn): MoreSettingActivity {
        WatchLink.bind(watch)
        val app = RuntimeEnvironment.getApplication()
        DialogX.init(app)
        TheRouter.build("/app/MoreSettingActivity").navigation()
        return Robolectric.buildActivity(MoreSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun sent(watch: WatchStandIn, cmd: Int, size: Int): ByteArray {
        // Matching on payload size skips frames of the same command that have another length,
        // before the last frame is taken.
        WatchLink.waitFor { watch.frames(cmd).any { it.payload.size == size } }
        return watch.frames(cmd).last().payload
    }

    @Test
    fun eachChangeIsStoredAndSent() {
        // bits 9 (units), 10 (time format) and 17 (screen-on time): every row shown
        val watch = WatchStandIn("C0:11:22:33:57:01", "ZS").functionBytes(0, 0x06, 0x02, 0, 0, 0, 0, 0)
        val screen = open(watch)
        val b = screen.binding as NotDisturbSettingsBaseBinding
        // All four rows are visible when the three function bits set in bytes 1 and 2 are present.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(b.raiseWristRl, b.timeModeRl, b.lengthUnitModeRl, b.screenTimeRl).map { it.visibility })

        b.notDisturbSwitch.performClick()
        b.notDisturbStartTimeTv.performClick()
        Pickers.pickTime(screen, 22, 30)
        b.notDisturbEndTimeTv.performClick()
        Pickers.pickTime(screen, 7, 0)
        // The frame is matched by its full content, so only the one holding both picked times
        // counts: on 1, then 22:30 and 07:00 as hour and minute bytes.
        WatchLink.waitFor { watch.frames(5).any { it.payload.contentEquals(byteArrayOf(1, 22, 30, 7, 0)) } }
        b.raiseWristSwitch.performClick()
        assertArrayEquals(byteArrayOf(1), sent(watch, 8, 1))
        b.screenTimeTv.performClick()
        Pickers.pick(screen, 3) // 20s → code 4
        assertArrayEquals(byteArrayOf(4), sent(watch, 27, 1))
        b.timeModeTv.performClick()
        Pickers.pick(screen, 0) // 12h → 1 on the wire
        assertArrayEquals(byteArrayOf(1), sent(watch, 21, 1))
        b.lengthUnitModeTv.performClick()
        Pickers.pick(screen, 1) // imperial → 1 on the wire
        assertArrayEquals(byteArrayOf(1), sent(watch, 19, 1))

        // NotDisturbModel holds its fields in payload order: on, start hour and minute, end hour
        // and minute.
        assertEquals(NotDisturbModel(true, 22, 30, 7, 0), MmkvStore.instance.getParcelable("not_disturb_model", NotDisturbModel::class.java))
        assertEquals(true, MmkvStore.instance.getBoolean("raise_wrist_switch", false))
        // the screen opened again shows what was stored
        val again = Robolectric.buildActivity(MoreSettingActivity::class.java).setup().get().binding as NotDisturbSettingsBaseBinding
        // The time format and unit texts are compared against string resources, so the check does
        // not depend on locale.
        assertEquals(listOf("22:30", "07:00", "20s", screen.getString(R.string.common_12h), screen.getString(R.string.common_imperial_units)),
            listOf(again.notDisturbStartTimeTv, again.notDisturbEndTimeTv, again.screenTimeTv, again.timeModeTv, again.lengthUnitModeTv).map { it.text.toString() })
        assertEquals(true, again.notDisturbSwitch.isChecked && again.raiseWristSwitch.isChecked)
    }

    @Test
    fun theWatchsOwnUnitIsShown() {
        // MMKV must be initialised before the value is seeded; the seeded 0 is what the watch's
        // sync has to overwrite.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MmkvStore.instance.put("length_unit", 0)
        // bit 9 (units): the sync after binding asks the watch, which holds imperial (1)
        open(WatchStandIn("C0:11:22:33:57:03", "ZS").functionBytes(0, 0x02, 0, 0, 0, 0, 0, 0).setting(19, 1))
        // The sync runs asynchronously after binding, so the stored unit is polled until it
        // becomes 1.
        WatchLink.waitFor { MmkvStore.instance.getInt("length_unit", 0) == 1 }
        val again = Robolectric.buildActivity(MoreSettingActivity::class.java).setup().get()
        assertEquals(again.getString(R.string.common_imperial_units), (again.binding as NotDisturbSettingsBaseBinding).lengthUnitModeTv.text.toString())
    }

    @Test
    fun rowsTheWatchDoesNotSupportAreHidden() {
        // bit 10 (time format) and bit 30 (raise to wake is built in: its switch is hidden)
        val b = open(WatchStandIn("C0:11:22:33:57:02", "ZS").functionBytes(0, 0x04, 0, 0x40, 0, 0, 0, 0))
            .binding as NotDisturbSettingsBaseBinding
        // With only bits 10 and 30 set, the raise-wrist, unit and screen-time rows are GONE and
        // only time format stays.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE),
            listOf(b.raiseWristRl, b.timeModeRl, b.lengthUnitModeRl, b.screenTimeRl).map { it.visibility })
    }
}
