/*
 * Draws a touch-driven bar chart of per-slot values along a timeline, with a movable indicator
 * that highlights one bar at a time. setData stores the values, derives a rounded axis maximum and
 * starts an animation that grows the bars. onSizeChanged fixes the geometry, and onDraw paints the
 * grid, the indicator line, the bars, a filled hump under the indicator knob and the time labels,
 * in that order. The height is split into nine units: grid lines occupy units 2 to 6, bars stand
 * on unit 6 and the knob rides on unit 8. Dragging or tapping moves indicatorX, drawing picks the
 * bar under it and reports it to the pillar listener, and long horizontal swipes off the knob go
 * to the drag listener.
 */
package com.evritix.zrun.ui.view

import adapter.DisplayUtils
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.FloatEvaluator
import com.evritix.zrun.R
import kotlin.math.abs

/**
 * The layout fields are set in onSizeChanged and setData and read by every draw and touch handler,
 * so they must be recomputed together whenever the size or the data changes.
 */
class StepDayChart(context: Context, attributes: AttributeSet?) : View(context, attributes) {

    /**
     * Radius of the indicator knob; the hump around it spans three radii on each side.
     */
    private val circleRadius = DisplayUtils.dpToPx(12f)

    /**
     * Reused each frame for the hump's end points and Bezier control points, so drawing allocates
     * no Point objects.
     */
    private val leftPoint = Point()
    private val peakPoint = Point()

    private val leftControl1 = Point()
    private val leftControl2 = Point()

    /**
     * drawCurve assigns it the same object as peakPoint, so the right half's control points read
     * the peak that was just set.
     */
    private var peakRef = Point()

    private val rightPoint = Point()
    private val rightControl1 = Point()
    private val rightControl2 = Point()

    private var curvePath = Path()

    /**
     * Size in pixels, cached in onSizeChanged; zero until the first layout.
     */
    private var width = 0f
    private var height = 0f
    private lateinit var paintGradientLine: Paint

    /**
     * Five labels placed six bars apart, so they line up with bars 0, 6, 12, 18 and 24.
     */
    private var xLabels = arrayOf(
        "00:00",
        "06:00",
        "12:00",
        "18:00",
        "00:00",
    )
    private val padding = DisplayUtils.dpToPx(20f)
    private lateinit var paintLine: Paint
    private lateinit var paintXText: Paint
    /**
     * One ninth of the view height; every vertical position is a multiple of it.
     */
    private var unitHeight = 0f

    private lateinit var paintYText: Paint
    /**
     * firstBarX is the centre of the first bar and barSpacing the gap between bar centres.
     */
    private var firstBarX = 0f
    private var barSpacing = 0f
    /**
     * Top of the value axis, always four times the rounded per-division value from setData.
     */
    private var maxValue = 1
    private lateinit var paintPillar: Paint
    private var values = ArrayList<Int>()

    private var todayValue = 0
    private lateinit var paintDataText: Paint
    /**
     * Bar last reported to pillarListener; -1 so the first draw always reports a bar.
     */
    private var selectedIndex = -1
    private lateinit var paintRound: Paint
    /**
     * 1-based bar position of the indicator, used to place it again after a resize.
     */
    private var currentIndex = 0


    private var animator: ValueAnimator? = null
    /**
     * Growth factor from 0 to 1 applied to every bar height during the animation.
     */
    private var animFraction = 0f


    private lateinit var paintBessel: Paint

    /**
     * Centre x of the indicator; rightLimit is the largest x it is clamped to after a drag.
     */
    private var indicatorX = 0f
    private var rightLimit = 0f

    private var labelSpacing = 0f

    private var downX = 0f
    private var downY = 0f
    /**
     * Set on ACTION_DOWN only when the touch starts on the knob; decides how MOVE and UP are
     * handled.
     */
    private var dragging = false

    /**
     * pillarListener receives the index and value of the bar under the indicator; dragListener
     * receives true for a rightward swipe.
     */
    private var pillarListener: ((Int, Int) -> Unit)? = null
    private var dragListener: ((Boolean) -> Unit)? = null
    private var animDuration = 500L


    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaints()
    }

    private fun initPaints() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = context.getColor(R.color.e6e6e6_2e2e2e)
        }
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        paintXText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            textSize = DisplayUtils.spToPx(12f)
            textAlign = Paint.Align.CENTER
            color = context.getColor(R.color.font_color_2)
        }

        paintYText = Paint().apply {
            isAntiAlias = true
            textSize = DisplayUtils.spToPx(12f)
            strokeWidth = 1f
            textAlign = Paint.Align.RIGHT
            color = context.getColor(R.color.secondary_666666_808080)
        }

        paintDataText = Paint().apply {
            isAntiAlias = true
            textSize = DisplayUtils.spToPx(20f)
            strokeWidth = 1f
            textAlign = Paint.Align.RIGHT
            color = context.getColor(R.color.secondary_666666_808080)
        }

        paintPillar = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = context.getColor(R.color.blue_7fbeff)
        }

        paintRound = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = context.getColor(R.color.ffffff_6e6e6e)
        }

        paintBessel = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = context.getColor(R.color.f2f2f2_1d1d1d)
        }
    }

    /**
     * Returns this so calls can be chained with setPillarListener and setData.
     */
    fun setDragListener(l: (Boolean) -> Unit): StepDayChart {
        this.dragListener = l
        return this
    }

    fun setPillarListener(l: (Int, Int) -> Unit): StepDayChart {
        this.pillarListener = l
        return this
    }


    /**
     * Copies the elements into its own list, so later changes to the caller's list do not affect
     * the chart; index is 1-based, so index 1 puts the indicator on the first bar.
     */
    fun setData(value: List<Int>, todayStep: Int, index: Int): StepDayChart {
        todayValue = todayStep
        currentIndex = index
        this.values.clear()
        this.values.addAll(value)
        if (width > 0) {
            // Recomputed only after layout, because firstBarX and rightLimit are zero before
            // onSizeChanged.
            barSpacing = (rightLimit - firstBarX) / (values.size - 1)
            labelSpacing = 6 * barSpacing
        }
        // Uses barSpacing for the new list once laid out; before the first onSizeChanged both terms
        // are 0, and onSizeChanged recomputes this from currentIndex.
        indicatorX = firstBarX + (index - 1) * barSpacing
        // The per-division value comes from the largest hour, as in the week and month charts:
        // 130 gives 130/4+1 = 33; empty list falls back to 4, giving 2.
        val originMax = (values.maxOrNull() ?: 4) / 4 + 1
        // Leading digit plus one: for 34 this is 4. An exact 30 also gives 4, so values of two or
        // more digits always round up.
        val highBit = originMax.toString().substring(0, 1).toInt() + 1
        // rounds the per-division value up by its leading digit, e.g. 34 -> 40
        val adjustedPerDivision = when (originMax.toString().length) {
            1 -> {
                // Single digits 3-4 become 5 and 6-9 become 10, while 1, 2 and 5 stay; an empty
                // list therefore gives per-division 2 and maxValue 8.
                if (originMax == 3 || originMax == 4) {
                    5
                } else if (originMax in arrayOf(6, 7, 8, 9)) {
                    10
                } else {
                    originMax
                }
            }

            // From two digits up, the remaining digits are zeroed and the leading digit raised:
            // 250 gives 300.
            2 -> highBit * 10
            3 -> highBit * 100
            4 -> highBit * 1000
            5 -> highBit * 10000
            6 -> highBit * 100000
            else -> originMax
        }
        // Four divisions span the axis, so per-division 40 gives maxValue 160.
        maxValue = adjustedPerDivision * 4

        // Each call restarts the bar growth from zero.
        startAnimation()
        return this
    }

    private fun startAnimation() {
        // Runs from 0 to 1 over animDuration, easing at both ends; each frame stores the fraction
        // and schedules a redraw on the UI thread.
        animator = ValueAnimator.ofObject(FloatEvaluator(), 0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                animFraction = animation.animatedValue as Float
                postInvalidate()
            }
            duration = animDuration
            start()
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawing order sets the layering: the hump and knob cover the lower end of the
        // indicator line, and the labels go on top.
        drawYAxis(canvas)
        drawGradientLine(canvas)
        drawPillars(canvas)
        drawCurve(canvas)
        drawXLabels(canvas)
    }

    private fun drawCurve(canvas: Canvas) {
        // The hump runs from three radii left to three radii right of the indicator, with its peak
        // 1.25 radii above unit 8; with a 12dp radius that is 36dp to each side and 15dp high.
        leftPoint.set(
            (indicatorX - circleRadius * 3).toInt(),
            (unitHeight * 8).toInt()
        )

        peakPoint.set(
            indicatorX.toInt(),
            (unitHeight * 8 - circleRadius - circleRadius / 4).toInt()
        )

        peakRef = peakPoint

        rightPoint.set(
            (indicatorX + circleRadius * 3).toInt(),
            (unitHeight * 8).toInt()
        )

        // The outer control points lie on the baseline and the inner ones at the peak's height, so
        // the curve leaves the baseline flat and crosses the peak flat.
        leftControl1.set(
            (leftPoint.x + circleRadius + circleRadius / 4).toInt(),
            leftPoint.y
        )
        leftControl2.set(
            (peakPoint.x - circleRadius * 2 + circleRadius).toInt(),
            peakPoint.y
        )


        rightControl1.set(
            (peakRef.x + 2 * circleRadius - circleRadius).toInt(),
            peakRef.y
        )
        rightControl2.set(
            (rightPoint.x - circleRadius - circleRadius / 4).toInt(),
            rightPoint.y
        )

        curvePath.reset()


        // Filled region: along the baseline from the left edge to the hump, over the hump, on to
        // the right edge, then down and back along the bottom.
        curvePath.moveTo(0f, 8 * unitHeight)
        curvePath.lineTo(leftPoint.x.toFloat(), leftPoint.y.toFloat())

        curvePath.cubicTo(
            leftControl1.x.toFloat(), leftControl1.y.toFloat(),
            leftControl2.x.toFloat(), leftControl2.y.toFloat(),
            peakPoint.x.toFloat(), peakPoint.y.toFloat()
        )

        curvePath.cubicTo(
            rightControl1.x.toFloat(), rightControl1.y.toFloat(),
            rightControl2.x.toFloat(), rightControl2.y.toFloat(),
            rightPoint.x.toFloat(), rightPoint.y.toFloat()
        )

        curvePath.lineTo(width, 8 * unitHeight)
        curvePath.lineTo(width, height)
        curvePath.lineTo(0f, height)
        curvePath.close()
        canvas.drawPath(curvePath, paintBessel)

        // The knob sits 5 px below the baseline, inside the hump.
        canvas.drawCircle(indicatorX, 8 * unitHeight + 5, circleRadius, paintRound)
    }


    private fun drawGradientLine(canvas: Canvas) {
        // Vertical gradient along the line from unit 1 to unit 8, with the white resource at both
        // ends and orange in the middle, so the line fades at its ends. It is rebuilt on each draw
        // because it follows indicatorX.
        val gradient = LinearGradient(
            indicatorX, unitHeight, indicatorX, 8 * unitHeight,
            intArrayOf(
                context.getColor(R.color.white),
                Color.parseColor("#FF8145"),
                context.getColor(R.color.white)
            ), null, Shader.TileMode.MIRROR
        )
        paintGradientLine.shader = gradient
        // Skipped before layout, while unitHeight is zero.
        if (unitHeight > 0) {
            canvas.drawLine(
                indicatorX, unitHeight, indicatorX, 8 * unitHeight, paintGradientLine
            )
        }

    }


    private fun drawPillars(canvas: Canvas) {
        // A bar is selected when the indicator lies strictly within half a spacing of its centre;
        // an indicator exactly midway between two bars selects none.
        values.forEachIndexed { index, barValue ->
            if (indicatorX < firstBarX + index * barSpacing + barSpacing / 2 &&
                indicatorX > firstBarX + index * barSpacing - barSpacing / 2
            ) {
                paintPillar.color = context.getColor(R.color.blue_007dff)
                // Reports only on a change, so redraws during the animation or a drag do not
                // repeat the callback; note that this runs inside onDraw.
                if (selectedIndex != index) {
                    selectedIndex = index
                    pillarListener?.invoke(index, barValue)
                }
                drawDataText(canvas, barValue)

            } else {
                paintPillar.color = context.getColor(R.color.blue_7fbeff)
            }
            // Zero values draw no bar.
            if (barValue > 0) {
                // Bars are 30 px wide around their centre.
                val left = firstBarX + index * barSpacing - 15
                // Bars stand on unit 6 and reach unit 2 at maxValue. For value 80 of 160 with the
                // animation finished, top = 2u + 4u × 0.5 = 4u; at fraction 0 the top equals the
                // bottom.
                val top =
                    2 * unitHeight + 4 * unitHeight * (1 - (barValue.toFloat() / maxValue) * animFraction)
                val right = firstBarX + index * barSpacing + 15
                val bottom = 2 * unitHeight * 3
                val pillarRect = RectF(left, top, right, bottom)
                canvas.drawRoundRect(pillarRect, 20f, 20f, paintPillar)
            }
        }
    }

    private fun drawDataText(
        canvas: Canvas, barValue: Int
    ) {
        val textWidth =
            paintDataText.measureText("${barValue}${context.getString(R.string.common_step)}")
        // With right alignment, putting the right edge half the text width past the centre centres
        // the text horizontally; its baseline is at unit 1.
        val textRight = width / 2 + textWidth / 2
        canvas.drawText(
            "${barValue}${context.getString(R.string.common_step)}",
            textRight,
            unitHeight,
            paintDataText
        )

    }

    private fun drawXLabels(canvas: Canvas) {
        xLabels.forEachIndexed { index, label ->
            val firstXTicking = firstBarX + index * labelSpacing
            val deltaXTicking = abs(firstXTicking - indicatorX)
            var drawY = unitHeight * 8 - DisplayUtils.dpToPx(10f)
            // The label within half a label spacing of the indicator turns bold and rises by up to
            // 10dp: directly under the indicator it lifts 10dp, and a quarter spacing away it
            // lifts 7.5dp.
            if (deltaXTicking < (labelSpacing / 2)) {
                paintXText.typeface = Typeface.DEFAULT_BOLD
                drawY -= DisplayUtils.dpToPx(10f) * (1 - deltaXTicking / labelSpacing)
            } else {
                paintXText.typeface = Typeface.DEFAULT
            }
            canvas.drawText(
                label,
                firstXTicking, drawY, paintXText
            )
        }
    }

    private fun drawYAxis(canvas: Canvas) {
        // Same scale as the bars but without animation: 80 of 160 lies at unit 4.
        val todayHeight =
            2 * unitHeight + 4 * unitHeight * (1 - todayValue.toFloat() / maxValue)
        (0..4).forEach { index ->
            canvas.drawLine(
                padding, unitHeight * (index + 2), width - padding, unitHeight * (index + 2),
                paintLine
            )
            paintYText.color = context.getColor(R.color.secondary_666666_808080)
            // An axis number is hidden when it lies within 25 px of the today line, so the two
            // labels do not overlap. With maxValue 160 the numbers read 160, 120, 80, 40 and 0
            // from top to bottom.
            if (abs(todayHeight - unitHeight * (index + 2)) > 25) {
                canvas.drawText(
                    (maxValue - (maxValue / 4 * index)).toString(),
                    width - padding,
                    unitHeight * (index + 2) - 10f,
                    paintYText
                )

            }
        }
        // The today line and its number reuse the bar paint in the lighter bar colour; drawPillars
        // sets its own colour for each bar afterwards.
        if (todayValue > 0) {
            paintPillar.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawLine(padding, todayHeight, width - padding, todayHeight, paintPillar)
            paintYText.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawText(
                todayValue.toString(),
                width - padding,
                todayHeight - 10f,
                paintYText
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        width = getWidth().toFloat()
        height = getHeight().toFloat()
        unitHeight = height / 9
        // The first bar starts after the padding plus the width of one time label. The right limit
        // leaves two and a half label widths for the right-aligned axis numbers drawn at width -
        // padding.
        firstBarX = padding + paintXText.measureText(xLabels[0])
        rightLimit =
            (width - padding) - paintYText.measureText(xLabels[0]) * 2.5f
        barSpacing = (rightLimit - firstBarX) / (values.size - 1)
        labelSpacing = 6 * barSpacing
        // Rebuilds the indicator position from currentIndex, so a resize keeps it on the same bar.
        indicatorX = firstBarX + (currentIndex - 1) * barSpacing
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Dragging starts only when the touch lands within 60 px of the knob both
                // horizontally and vertically.
                dragging =
                    abs(event.x - indicatorX) < 60 && abs(event.y - unitHeight * 8) < 60
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves only while the gesture, measured from the down point, is more horizontal
                // than vertical; the indicator follows the finger without clamping until release.
                if ((abs(event.y - downY) < abs(event.x - downX)) && dragging) {
                    indicatorX = event.x
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // On release the indicator is clamped to the bar range and then snapped to the
                    // bar within half a spacing.
                    if (indicatorX < firstBarX) {
                        indicatorX = firstBarX
                        invalidate()
                    }
                    if (indicatorX > rightLimit) {
                        indicatorX = rightLimit
                        invalidate()
                    }
                    values.forEachIndexed { index, _ ->
                        val x = firstBarX + index * barSpacing
                        if (abs(x - indicatorX) < barSpacing / 2) {
                            indicatorX = x
                            invalidate()
                        }
                    }
                } else {
                    // Off the knob, a horizontal travel longer than one bar spacing counts as a
                    // swipe; it reports true when the finger moved right.
                    if (abs(event.x - downX) > barSpacing) {
                        dragListener?.invoke((event.x > downX))
                    } else {
                        // A tap snaps to the bar within half a spacing.
                        values.forEachIndexed { index, _ ->
                            val x = firstBarX + index * barSpacing
                            if (abs(x - event.x) < barSpacing / 2) {
                                indicatorX = x
                                invalidate()
                            }
                        }
                    }

                }
            }
        }
        // Consumes every event, so MOVE and UP keep arriving after DOWN.
        return true
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stops parents such as scroll containers from intercepting, so horizontal drags stay with
        // the chart.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
