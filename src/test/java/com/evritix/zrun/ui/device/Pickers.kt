/*
 * Test helpers for the bottom wheel dialogs. Each waits until a view with id wheel_view is in the
 * activity's decor view, sets the wheel position directly, clicks ok_bt, and then waits until the
 * wheel is gone. pick drives a single WheelView. pickTime drives the hour and minute wheels of a
 * TimeWheelLayout, where position 22 and 30 read back as "22:30".
 */
package com.evritix.zrun.ui.device

import android.app.Activity
import android.view.View
import android.widget.Button
import com.evritix.zrun.R
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView

/** The bottom picker dialogs (DialogX CustomDialog over the screen): turn the wheel, press OK. */
object Pickers {

    private fun <T : View> shown(activity: Activity): T {
        // The dialog shows asynchronously, so the wheel is waited for; the unchecked cast fails
        // only if the caller asks for the wrong view type.
        WatchLink.waitFor { activity.window.decorView.findViewById<View>(R.id.wheel_view) != null }
        return activity.window.decorView.findViewById(R.id.wheel_view)
    }

    private fun ok(activity: Activity) {
        activity.window.decorView.findViewById<Button>(R.id.ok_bt).performClick()
        // Waiting for the wheel to leave the hierarchy keeps the next dialog's wheel from being
        // mistaken for this one.
        WatchLink.waitFor { activity.window.decorView.findViewById<View>(R.id.wheel_view) == null }
    }

    /** single_picker_layout: the item at [position]. */
    fun pick(activity: Activity, position: Int) {
        shown<WheelView>(activity).setDefaultPosition(position)
        ok(activity)
    }

    /** h_m_picker_layout: [hour]:[minute]. */
    fun pickTime(activity: Activity, hour: Int, minute: Int) {
        val wheels = shown<TimeWheelLayout>(activity)
        wheels.hourWheelView.setDefaultPosition(hour)
        wheels.minuteWheelView.setDefaultPosition(minute)
        ok(activity)
    }
}
