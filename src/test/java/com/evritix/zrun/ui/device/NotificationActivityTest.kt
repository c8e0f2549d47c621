package com.evritix.zrun.ui.device

import adapter.MmkvStore
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.evritix.zrun.R
import com.evritix.zrun.ui.device.notification.NotificationActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import watch.WatchStandIn

/** J34: the notification switches. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    /**
     * Each test installs its own watch; forgetting the manager here keeps the next test from
     * getting one bound to this test's SDK singletons.
     */
    @After
    fun forgetTheApp() = WatchLink.reset()

    private fun rowSwitch(rv: RecyclerView, position: Int): Switch {
        // A RecyclerView only makes holders for rows it has laid out; 20000 px is tall enough for
        // all 18, so the last positions are not null.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 20000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.switch_s)
    }

    /** The set commands (the sync's query of 64 has no payload). */
    private fun sets(watch: WatchStandIn) = watch.frames(64).filter { it.payload.isNotEmpty() }

    @Test
    fun togglingASwitchStoresAndSendsTheNewMask() {
        // pact version 2.8 (>= 23): the mask goes out as 4 bytes
        val watch = WatchStandIn("C0:11:22:33:55:01", "ZW1").bindInfo("2.8", "V2.1.3", 513)
            .functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
            .setting(64, 0b1001) // call and WeChat on
        WatchLink.bind(watch)
        // the sync after binding reads the watch's switches into MMKV
        WatchLink.waitFor { MmkvStore.instance.getInt("notify_value", 0) == 0b1001 }

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val rv = activity.binding.recyclerView
        // 18 rows: the four of function bit 52 are not offered
        assertEquals(18, rv.adapter!!.itemCount)
        // Row 3 is bit 3 of the stored mask 0b1001, so its switch starts on.
        assertEquals(true, rowSwitch(rv, 3).isChecked)

        rowSwitch(rv, 1).performClick() // SMS on
        WatchLink.waitFor { sets(watch).isNotEmpty() }
        assertEquals(0b1011, MmkvStore.instance.getInt("notify_value", 0))
        // The mask goes out little-endian: 0b1011 fits in the first byte.
        assertArrayEquals(byteArrayOf(0b1011, 0, 0, 0), sets(watch).last().payload)

        rowSwitch(rv, 17).performClick() // Other: bit 31
        // The first set is still in the list, so wait for a second one.
        WatchLink.waitFor { sets(watch).size == 2 }
        // Bit 31 makes the stored Int negative, and it goes out as 0x80 in the last byte.
        assertEquals(0b1011 or (1 shl 31), MmkvStore.instance.getInt("notify_value", 0))
        assertArrayEquals(byteArrayOf(0b1011, 0, 0, 0x80.toByte()), sets(watch).last().payload)
    }
}
