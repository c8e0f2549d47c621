package com.evritix.zrun.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evritix.zrun.R
import kotlin.math.min

/**
 * Ring chart of the sleep stages: each segment's arc is its share of the sum of all values,
 * drawn clockwise from the top. With no data (sum 0) only the grey track is drawn.
 */
class SleepPieChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    data class Segment(val value: Float, val color: Int)

    private var segments: List<Segment> = emptyList()
    private val ringRect = RectF()
    private val paintRing = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setData(data: List<Segment>) {
        segments = data
        invalidate()
    }

    /** The sweep angle of each segment, in segment order (all 0 when the values sum to 0). */
    private fun sweepAngles(): List<Float> {
        // Negative values count as 0. They add nothing to the total and get no arc.
        val total = segments.sumOf { it.value.coerceAtLeast(0f).toDouble() }.toFloat()
        // Values 1, 1 and 2 give 90, 90 and 180 degrees.
        return segments.map { if (total > 0f) it.value.coerceAtLeast(0f) / total * 360f else 0f }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the smaller content side and is centred in the larger one.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 6f
        paintRing.strokeWidth = stroke
        // Insetting by half the stroke keeps the stroke inside the square: size 120 gives stroke
        // 20 and an arc rectangle 100 wide.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        ringRect.set(left, top, left + size - stroke, top + size - stroke)

        paintRing.color = context.getColor(R.color.f2f2f2_1d1d1d)
        canvas.drawArc(ringRect, 0f, 360f, false, paintRing)
        // drawArc measures clockwise from three o'clock, so -90 is the top.
        var start = -90f
        sweepAngles().forEachIndexed { index, sweep ->
            if (sweep > 0f) {
                // Zero sweeps are skipped, and start moves on only by the arcs actually drawn.
                paintRing.color = segments[index].color
                canvas.drawArc(ringRect, start, sweep, false, paintRing)
                start += sweep
            }
        }
    }
}
