/*
 * Draws a seven-day step bar chart with a draggable indicator that picks one day. setData scales
 * the values against a rounded-up maximum and starts a short grow-in animation. onSizeChanged must
 * run before any position is valid, since it sets the row height and column positions. onDraw
 * paints in a fixed order, so the filled hump and the day labels sit on top of the grid, pillars
 * and gradient line. Touch handling moves indicatorX by drag or tap and snaps it to a column; each
 * draw reports the column under the indicator, and a long swipe that doesn't start on the knob is
 * reported as a direction.
 */
package com.evritix.zrun.ui.view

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
import adapter.DisplayUtils
import com.evritix.zrun.R
import android.animation.FloatEvaluator
import kotlin.math.abs

class StepWeekChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    /**
     * Set on ACTION_DOWN only when the press lands near the knob; it decides whether moves drag
     * the indicator and whether release snaps it or counts as a tap or swipe.
     */
    private var dragging = false
    /**
     * Centers of the first and last columns; a dragged indicator is clamped between them on
     * release.
     */
    private var firstColumnX = 0f
    private var lastColumnX = 0f

    private var chartWidth = 0f
    private var chartHeight = 0f
    private var unitHeight = 0f
    private lateinit var weekLabels: Array<String>
    private var columnSpacing = 0f
    /**
     * Starts with seven zeros so onSizeChanged can derive columnSpacing from its size before any
     * data arrives.
     */
    private var values = mutableListOf(0, 0, 0, 0, 0, 0, 0)
    /**
     * Top value of the grid. After setData it is always a multiple of 4, so the four grid steps
     * are whole numbers.
     */
    private var maxValue = 1
    private var dayLabel: String = ""
    private var todayValue: Int = 0
    /**
     * One-based: column todayIndex - 1 is today's position for the indicator.
     */
    private var todayIndex: Int = 0
    /**
     * Invoked from onDraw, so it fires on every redraw while a column is under the indicator, not
     * only when the selection changes.
     */
    var onColumnSelected: ((index: Int, value: Int) -> Unit)? = null
    /**
     * Receives true when the finger was lifted to the right of where it went down.
     */
    var onDragEdge: ((Boolean) -> Unit)? = null

    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintXText: Paint
    private lateinit var paintYText: Paint
    private lateinit var paintDataText: Paint
    private lateinit var paintPillar: Paint
    private lateinit var paintRound: Paint
    private lateinit var paintBessel: Paint

    //动画时间
    private var animDuration = 500L
    private var animator: ValueAnimator? = null
    /**
     * Runs from 0 to 1 during the animation and scales every pillar's height.
     */
    private var animFraction = 0f
    /**
     * X of the gradient line, knob and hump; follows the finger while dragging and is snapped to a
     * column center on release.
     */
    private var indicatorX = 0f

    private var besselPath = Path()
    private val pointRadius = DisplayUtils.dpToPx(12f)
    private val pointLeft = Point()
    private val pointMid = Point()
    private val controlLeft = Point()
    private val controlMid = Point()
    /**
     * Reassigned to the same object as pointMid in drawBessel, so the second curve starts exactly
     * at the peak.
     */
    private var pointCurve = Point()
    private val pointRight = Point()
    private val controlMidRight = Point()
    private val controlRight = Point()

    private val padding = DisplayUtils.dpToPx(20f)

    init {
        weekLabels = arrayOf(
            context.getString(R.string.mon), context.getString(R.string.tue), context.getString(
                R.string.wed
            ),
            context.getString(R.string.thu), context.getString(R.string.fri), context.getString(
                R.string.sat
            ),
            context.getString(R.string.sun)
        )

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaints()
    }

    private fun drawBessel(canvas: Canvas) {
        // Kotlin's index-set syntax calls Point.set(x, y). The left foot is 3 radii left of the
        // indicator on the 8u baseline, the peak is 1.25 radii above it, and the right foot is 3
        // radii to the right.
        pointLeft[(indicatorX - 3 * pointRadius).toInt()] = (unitHeight * 8).toInt()
        pointMid[indicatorX.toInt()] =
            (unitHeight * 8 - pointRadius - pointRadius / 4f).toInt()
        pointCurve = pointMid
        pointRight[(indicatorX + 3 * pointRadius).toInt()] = (unitHeight * 8).toInt()
        controlLeft[(pointLeft.x + pointRadius + pointRadius / 4f).toInt()] = pointLeft.y
        // Control points lie one radius either side of the peak at its height, and 1.25 radii in
        // from each foot on the baseline. Tangents are flat at the feet and top. Example: radius
        // 30, indicatorX 300 gives feet 210 and 390, and control x values 247, 270, 330, 352.
        controlMid[(pointLeft.x * 0f + pointMid.x - 2 * pointRadius + pointRadius).toInt()] =
            pointMid.y
        controlMidRight[(pointCurve.x + 2 * pointRadius - pointRadius).toInt()] = pointCurve.y
        controlRight[(pointRight.x - pointRadius - pointRadius / 4f).toInt()] = pointRight.y
        besselPath.reset()
        // The closed path covers everything from the 8u baseline to the bottom, with the hump
        // raised around the indicator. Filled, it hides whatever lies below the baseline.
        besselPath.moveTo(0f, unitHeight * 8)
        besselPath.lineTo(pointLeft.x.toFloat(), pointLeft.y.toFloat())
        besselPath.cubicTo(
            controlLeft.x.toFloat(),
            controlLeft.y.toFloat(),
            controlMid.x.toFloat(),
            controlMid.y.toFloat(),
            pointMid.x.toFloat(),
            pointMid.y.toFloat()
        )
        besselPath.cubicTo(
            controlMidRight.x.toFloat(),
            controlMidRight.y.toFloat(),
            controlRight.x.toFloat(),
            controlRight.y.toFloat(),
            pointRight.x.toFloat(),
            pointRight.y.toFloat()
        )
        besselPath.lineTo(chartWidth, unitHeight * 8)
        besselPath.lineTo(chartWidth, chartHeight)
        besselPath.lineTo(0f, chartHeight)
        besselPath.close()
        canvas.drawPath(besselPath, paintBessel)
        // Knob circle, centered 5 px below the hump baseline.
        canvas.drawCircle(indicatorX, unitHeight * 8 + 5, pointRadius, paintRound)
    }

    private fun drawStepText(canvas: Canvas, value: Int) {
        // The width only shifts the right-aligned text so its middle lands at chartWidth / 2. The
        // baseline sits 10 px above row 1u.
        val width = paintDataText.measureText(value.toString() + context.getString(R.string.common_step))
        val str = value.toString() + context.getString(R.string.common_step)
        canvas.drawText(str, chartWidth / 2f + width / 2f, unitHeight - 10f, paintDataText)
    }

    private fun drawGradientLine(canvas: Canvas) {
        // A new shader is built each draw because it is anchored to the current indicatorX. With
        // null positions the white, orange and white stops spread evenly from 1u to 6u, so the
        // line is strongest at mid-height.
        val gradient = LinearGradient(
            indicatorX,
            unitHeight,
            indicatorX,
            unitHeight * 6,
            intArrayOf(
                context.getColor(R.color.white),
                Color.parseColor("#FF8145"),
                context.getColor(R.color.white)
            ),
            null,
            Shader.TileMode.MIRROR
        )
        paintGradientLine.shader = gradient
        // Before the first layout unitHeight is 0 and the line would have no length.
        if (unitHeight > 0) {
            canvas.drawLine(indicatorX, unitHeight, indicatorX, unitHeight * 6, paintGradientLine)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Requested on every event, including the down event, so a scrolling parent cannot take
        // over a horizontal drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    private fun drawPillars(canvas: Canvas) {
        values.forEachIndexed { index, v ->
            val float = firstColumnX + columnSpacing * index

            // A column is highlighted only when the indicator is strictly within half a spacing of
            // its center. At exactly halfway, neither neighbour is selected.
            if (indicatorX < float + columnSpacing / 2f && indicatorX > float - columnSpacing / 2f) {
                paintPillar.color = context.getColor(R.color.blue_007dff)
                onColumnSelected?.invoke(index, v)
                drawStepText(canvas, v)
            } else {
                paintPillar.color = context.getColor(R.color.blue_7fbeff)
            }

            if (v > 0) {
                // Example: unitHeight 100, maxValue 8000, value 6000 and animFraction 1 give top =
                // 200 + 400 × 0.25 = 300. At fraction 0 the top equals the 600 base, so the pillar
                // has no height.
                val top = (unitHeight * 2 + (unitHeight * 4) * (1 - v / maxValue.toFloat() * animFraction))
                val rect =
                    RectF(
                        float - 15,
                        top,
                        float + 15,
                        (unitHeight * 6)
                    )
                // Pillars are 30 px wide with 20 px corner radii.
                canvas.drawRoundRect(rect, 20f, 20f, paintPillar)
            }
        }
    }

    private fun drawXLabels(canvas: Canvas) {
        weekLabels.forEachIndexed { index, v ->

            val float = firstColumnX + (columnSpacing) * index

            val abs = abs(float - indicatorX)
            var y = unitHeight * 8 - DisplayUtils.dpToPx(10f)
            //指示器靠近这一天时 加粗并上移这个文字
            if (abs < columnSpacing / 2) {
                paintXText.typeface = Typeface.DEFAULT_BOLD
                // The lift grows as the indicator nears the label: at distance 0 it is the full
                // 10dp, and just under half a spacing it is about 5dp.
                y -= DisplayUtils.dpToPx(10f) * (1f - abs / columnSpacing)

            } else {
                paintXText.typeface = Typeface.DEFAULT
            }

            canvas.drawText(v, float, y, paintXText)
            if (index == 0) {
                // The extra label from setData sits 12dp above the first weekday label.
                canvas.drawText(dayLabel, float, y - DisplayUtils.dpToPx(12f), paintXText)
            }
        }
    }

    private fun drawYGrid(canvas: Canvas) {
        // Uses the same scale as the pillars but without animFraction, so today's line appears at
        // its final height immediately.
        val todayY =
            unitHeight * 2 + (unitHeight * 4) * (1 - (todayValue.toFloat() / maxValue.toFloat()))
        for (i in 0..4) {
            val y = (unitHeight * (i + 2f))
            canvas.drawLine(padding, y, (chartWidth - padding), y, paintLine)
            paintYText.color = context.getColor(R.color.secondary_666666_808080)
            // Grid values within 25 px of today's line are skipped so they do not overlap today's
            // value label.
            if (abs(todayY - y) > 25) {
                // Because maxValue is a multiple of 4 the steps are exact: 8000 gives 8000, 6000,
                // 4000, 2000 and 0 from top to bottom.
                val text = (maxValue - ((maxValue / 4) * i)).toString()
                canvas.drawText(
                    text,
                    chartWidth - padding,
                    y - 10,
                    paintYText
                )
            }
        }

        if (todayValue > 0) {
            // paintPillar is recolored here; drawPillars sets its color again for every column,
            // which runs later in onDraw.
            paintPillar.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawLine(padding, todayY, (chartWidth - padding), todayY, paintPillar)
            paintYText.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawText(
                todayValue.toString(),
                chartWidth - padding,
                todayY - 10,
                paintYText
            )
        }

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

    fun setData(
        value: List<Int>,
        monDay: String,
        todayValue: Int,
        todayIndex: Int
    ): StepWeekChart {
        dayLabel = monDay
        this.todayValue = todayValue
        this.todayIndex = todayIndex
        values.clear()
        values.addAll(value)

        // If called before layout, columnSpacing and firstColumnX are still 0, so this gives 0
        // until onSizeChanged recomputes it.
        indicatorX = (columnSpacing * (todayIndex - 1)) + firstColumnX

        // A quarter of the largest value plus 1, so never 0. An empty list uses 4, giving 2.
        val v = (values.maxOrNull() ?: 4) / 4 + 1

        var result = v
        with(v.toString()) {
            // Leading digit of v plus one.
            val firstChar = substring(0, 1).toInt() + 1
            // Rounds v up to a round grid step. With one digit, 1, 2 and 5 are kept, 3–4 become 5
            // and 6–9 become 10. With two to six digits it becomes (leading digit + 1) × power of
            // ten. Example: max 5000 gives v 1251, then 2000, then maxValue 8000.
            result = when (length) {
                1 -> {
                    when (v) {
                        2, 1 -> v
                        3, 4 -> 5
                        5 -> v
                        6, 7, 8, 9 -> 10
                        else -> v
                    }
                }

                2 -> 10 * firstChar
                3 -> 100 * firstChar
                4 -> 1000 * firstChar
                5 -> 10000 * firstChar
                6 -> 100000 * firstChar
                else -> v
            }
        }
        maxValue = result * 4
        //触发动画
        startAnimation()
        return this
    }

    private fun startAnimation() {
        // A new animator per setData eases the fraction from 0 to 1 over animDuration. Each update
        // stores it and posts a redraw.
        animator = ValueAnimator.ofObject(FloatEvaluator(), 0f, 1f)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener {
            animFraction = it.animatedValue as Float
            postInvalidate()
        }
        animator?.duration = animDuration
        animator?.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the hump covers anything below 8u, and the labels are drawn over the
        // hump.
        drawYGrid(canvas)
        drawGradientLine(canvas)
        drawPillars(canvas)
        drawBessel(canvas)
        drawXLabels(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        chartWidth = width.toFloat()
        chartHeight = height.toFloat()
        unitHeight = (chartHeight / (weekLabels.size + 2))
        // The first column leaves padding plus one weekday label width. The last leaves padding
        // plus 2.5 label widths for the right-aligned grid values.
        firstColumnX = padding + paintXText.measureText(weekLabels[0])
        lastColumnX =
            (chartWidth - padding - paintYText.measureText(weekLabels[0]) * 2.5f)
        // Depends on how many values exist at layout time; seven values give six gaps.
        columnSpacing = (lastColumnX - firstColumnX) / (values.size - 1)
        // Recomputed here because columnSpacing only becomes known once the size is.
        indicatorX = (columnSpacing * (todayIndex - 1)) + firstColumnX

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Dragging starts only inside a 60 px box around the knob center at (indicatorX,
                // 8u).
                dragging =
                    abs(event.x - indicatorX) < 60f && abs(event.y - unitHeight * 8) < 60f
            }

            MotionEvent.ACTION_UP -> {

                if (dragging) {
                    if (indicatorX < firstColumnX) {
                        indicatorX = firstColumnX
                        invalidate()
                    }

                    if (indicatorX > lastColumnX) {
                        indicatorX = lastColumnX
                        invalidate()
                    }
                    // Snaps to the column whose center is within half a spacing; at exactly
                    // halfway the indicator stays where it was released.
                    values.forEachIndexed { i, _ ->
                        val x = firstColumnX + columnSpacing * i
                        if (abs(x - indicatorX) < columnSpacing / 2) {
                            indicatorX = x
                            invalidate()
                        }
                    }
                } else {
                    //滑动距离超过一列间距时 回调滑动方向
                    if (abs(event.x - downX) > columnSpacing) {
                        onDragEdge?.invoke(event.x > downX)
                    } else {
                        // A short tap moves the indicator to the column nearest the tap; a tap
                        // more than half a spacing from every center leaves it unchanged.
                        values.forEachIndexed { i, _ ->
                            val x = firstColumnX + columnSpacing * i
                            if (abs(x - event.x) < columnSpacing / 2) {
                                indicatorX = x
                                invalidate()
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves count only while horizontal travel from the down point exceeds vertical
                // travel. The indicator follows the finger unclamped until release.
                if (abs(event.y - downY) < abs(event.x - downX)) {
                    if (dragging) {
                        indicatorX = event.x
                        invalidate()
                    }
                }
            }
        }
        // Every event is consumed so that this view keeps receiving the rest of each gesture.
        return true
    }

}
