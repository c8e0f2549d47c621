package com.evritix.zrun.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evritix.zrun.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date bar of the detail screens: previous / date / next. In day mode (0) it steps by days,
 * in week mode (1) by weeks from Monday to Sunday, in month mode (2) by months. It starts at the
 * period holding today and never steps past it.
 */
class DatePickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnDateChangeListener {
        /**
         * [selectedDate] is today moved back by [index] periods ([index] is 0 for the current
         * period, -1 for the one before ...); [startDate] and [endDate] are the first and last
         * millisecond of the selected period.
         */
        fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date)
    }

    private val previousIv: ImageView
    private val nextIv: ImageView
    private val dateTv: TextView
    private var mode = MODE_DAY
    private var index = 0
    private var listener: OnDateChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.view_date_picker, this)
        previousIv = requireViewById<ImageView>(R.id.iv_previous)
        nextIv = requireViewById<ImageView>(R.id.iv_next)
        dateTv = requireViewById<TextView>(R.id.tv_date)
        // Each click moves one period. The period shown from init is not reported to the listener;
        // only step() calls it.
        previousIv.setOnClickListener { step(-1) }
        nextIv.setOnClickListener { step(1) }
        showPeriod()
    }

    /** 0 day, 1 week, 2 month; goes back to the period holding today. */
    fun setMode(mode: Int) {
        this.mode = mode
        // Switching mode always returns to the period holding today. The listener is not called,
        // so it must reload on its own after setMode.
        index = 0
        showPeriod()
    }

    fun setOnDateChangeListener(listener: OnDateChangeListener?) {
        this.listener = listener
    }

    private fun step(delta: Int) {
        // index is never above 0. A forward step from the current period is dropped before
        // anything changes, and the listener is not called.
        if (index + delta > 0) return
        index += delta
        showPeriod()
        val selected = selectedCalendar()
        val (start, end) = periodOf(selected)
        listener?.onDateChanged(selected.time, index, start, end)
    }

    /**
     * Built from the current clock on every call, so index counts periods back from today.
     * Calendar.add keeps the day inside the target month: 31 March with index -1 in month mode
     * gives the last day of February.
     */
    private fun selectedCalendar(): Calendar = Calendar.getInstance().apply {
        when (mode) {
            MODE_WEEK -> add(Calendar.WEEK_OF_YEAR, index)
            MODE_MONTH -> add(Calendar.MONTH, index)
            else -> add(Calendar.DAY_OF_MONTH, index)
        }
    }

    /** First and last millisecond of the day, Monday-Sunday week or month holding [day]. */
    private fun periodOf(day: Calendar): Pair<Date, Date> {
        val start = day.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // Cloned after the time is cleared, so the end always starts from midnight of the selected
        // day.
        val end = start.clone() as Calendar
        when (mode) {
            MODE_WEEK -> {
                // Calendar.MONDAY is 2 and SUNDAY 1: days since Monday, whatever the locale's first day.
                start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7))
                // Wednesday has DAY_OF_WEEK 4, and (4 + 5) % 7 = 2, so start goes back two days to
                // Monday; Sunday gives 6. end copies the moved start and is then pushed 7 days on.
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.DAY_OF_MONTH, 7)
            }
            MODE_MONTH -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.MONTH, 1)
            }
            else -> end.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Taking off one millisecond makes end the last instant of the period (23:59:59.999), not
        // the start of the next one.
        end.add(Calendar.MILLISECOND, -1)
        return start.time to end.time
    }

    private fun showPeriod() {
        val (start, end) = periodOf(selectedCalendar())
        dateTv.text = when (mode) {
            // The week label has no year, so weeks in different years can look the same.
            MODE_WEEK -> format("MM/dd", start) + " - " + format("MM/dd", end)
            MODE_MONTH -> format("yyyy/MM", start)
            else -> format("yyyy/MM/dd", start)
        }
        // Next is enabled only behind the current period.
        nextIv.isEnabled = index < 0
        nextIv.alpha = if (index < 0) 1f else 0.3f
    }

    /**
     * A new formatter on every call, using the default locale.
     */
    private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    companion object {
        const val MODE_DAY = 0
        const val MODE_WEEK = 1
        const val MODE_MONTH = 2
    }
}
