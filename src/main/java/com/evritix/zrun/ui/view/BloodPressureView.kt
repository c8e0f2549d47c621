package com.evritix.zrun.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evritix.zrun.R

/**
 * Two scales of 0-200 mmHg, systolic (high) above diastolic (low), each coloured by range (low,
 * normal, high) with a triangle marking the last reading.
 */
class BloodPressureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Both values start at 0, so before setPressure the markers sit at the left end.
     */
    private var low = 0
    private var high = 0
    private val paintBar = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintMark = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val mark = Path()

    /** Shows a reading: [low] diastolic and [high] systolic pressure in mmHg. */
    fun setPressure(low: Int, high: Int) {
        this.low = low
        this.high = high
        invalidate()
    }

    /** Where [value] sits on a 0-200 mmHg scale of [width]; readings off the scale stick to its ends. */
    private fun positionOf(value: Int, width: Float): Float =
        value.coerceIn(0, MAX_MMHG) / MAX_MMHG.toFloat() * width

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: 300 px wide with no padding puts 120 mmHg at 180 px.
        val w = (width - paddingLeft - paddingRight).toFloat()
        val rowHeight = (height - paddingTop - paddingBottom) / 2f
        // Skipped when padding leaves no room, to avoid drawing inverted rects.
        if (w <= 0f || rowHeight <= 0f) return
        // Systolic is on the top row: normal from 90, high from 140. Diastolic: normal from 60,
        // high from 90.
        drawScale(canvas, paddingTop.toFloat(), rowHeight, w, high, 90, 140)
        drawScale(canvas, paddingTop + rowHeight, rowHeight, w, low, 60, 90)
    }

    private fun drawScale(
        canvas: Canvas, top: Float, rowHeight: Float, w: Float, value: Int, normalFrom: Int, highFrom: Int
    ) {
        val barTop = top + rowHeight * 0.45f
        val barBottom = top + rowHeight * 0.75f
        val left = paddingLeft.toFloat()
        // Blue runs from 0 to normalFrom, green from normalFrom to highFrom, and red from highFrom
        // to MAX_MMHG.
        val zones = listOf(
            0 to R.color.blue_7fbeff,
            normalFrom to R.color.light_green,
            highFrom to R.color.fc355c_fc3159
        )
        zones.forEachIndexed { i, (from, color) ->
            val to = if (i + 1 < zones.size) zones[i + 1].first else MAX_MMHG
            paintBar.color = context.getColor(color)
            rect.set(left + positionOf(from, w), barTop, left + positionOf(to, w), barBottom)
            canvas.drawRect(rect, paintBar)
        }
        // A reading off the scale, such as 230, puts the marker at the right end.
        val x = left + positionOf(value, w)
        val size = rowHeight * 0.2f
        paintMark.color = context.getColor(R.color.font_color_black)
        mark.reset()
        // The downward triangle's tip touches the bar top. It is 2×size wide and 1.5×size tall,
        // where size is 20% of the row height.
        mark.moveTo(x, barTop)
        mark.lineTo(x - size, barTop - size * 1.5f)
        mark.lineTo(x + size, barTop - size * 1.5f)
        mark.close()
        canvas.drawPath(mark, paintMark)
    }

    companion object {
        /**
         * This is the scale top; changing it rescales both the zones and the markers.
         */
        const val MAX_MMHG = 200
    }
}
