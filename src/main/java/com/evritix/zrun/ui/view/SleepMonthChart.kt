/*
 * Draws a month of daily sleep as stacked bars (deep, light, awake) on a horizontal grid, with a
 * draggable cursor that picks one day. setData stores the list, threshold and selected day, works
 * out a rounded y-axis maximum and starts a redraw animation. onSizeChanged turns the view size
 * into the shared geometry (unitHeight, firstX, maxX, stepX, weekSpacing) that every draw helper
 * and the touch handler read. onDraw paints axis, cursor line, bars, the bumped bottom band and
 * day labels in that order. Touches either drag and snap the cursor, select a tapped day, or
 * report a horizontal swipe.
 */
package com.evritix.zrun.ui.view

import adapter.ConfigHolder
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
import app.health.model.DailySleepSummary
import kotlin.math.abs

/**
 * Height is split into nine rows of unitHeight: the value label sits above row 1, the grid spans
 * rows 2 to 6, and the cursor handle rides on the baseline at row 8.
 */
class SleepMonthChart(context: Context, attr: AttributeSet?) : View(context, attr) {

    /**
     * Threshold drawn as a labelled reference line when above zero, in the same units as the
     * y-axis.
     */
    private var markValue = 0
    /**
     * 1-based day of the month; the cursor is placed at index selectedDay - 1.
     */
    private var selectedDay = 0

    private var viewWidth = 0f
    private var viewHeight = 0f
    private lateinit var linePaint: Paint

    private lateinit var gradientPaint: Paint
    private lateinit var xTextPaint: Paint
    private lateinit var yTextPaint: Paint
    private lateinit var dataTextPaint: Paint

    private lateinit var pillarPaint: Paint

    private lateinit var roundPaint: Paint

    private lateinit var besselPaint: Paint

    private var animator: ValueAnimator? = null
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Cursor position in pixels; drawing, day selection and label emphasis all key off this value.
     */
    private var cursorX = 0f
    private val cornerRadius = DisplayUtils.dpToPx(20f)

    /**
     * One label per seven days, for indices 0, 7, 14 and so on, giving "01", "08", "15", "22",
     * "29" when the range reaches index 28.
     */
    private val xLabels = mutableListOf<String>()

    private val dataList = mutableListOf<DailySleepSummary>()

    /**
     * 回调选中坐标（数据下标、数据值）
     */
    var onDaySelected: ((Int, Int) -> Unit)? = null

    /**
     * 未拖动游标时的手势滑动
     * 参数 true：向右滑动；false：向左滑动
     */
    var onSwipe: ((Boolean) -> Unit)? = null

    private var animDuration = 500L

    private var animProgress = 0f
    private var cursorTouched = false
    private var unitHeight = 0f
    private var stepX = 0f
    private var firstX = 0f
    /**
     * Right limit for the cursor; it lies 30 px past the last data point because stepX is computed
     * from maxX - firstX - 30.
     */
    private var maxX = 0f

    //贝塞尔取点
    private val pointRadius = DisplayUtils.dpToPx(12f)
    private val leftPoint = Point()
    private val peakPoint = Point()
    private val leftCtrl1 = Point()
    private val leftCtrl2 = Point()
    private var peakRef = Point()
    private val rightPoint = Point()
    private val rightCtrl1 = Point()
    private val rightCtrl2 = Point()
    private val bezierPath = Path()
    /**
     * Pixel distance between weekly labels, always 7 * stepX so label k sits over day index 7k.
     */
    private var weekSpacing = 0f

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)//使用软件绘制层
        initPaints()
        // Filling placeholders here means onSizeChanged has a non-empty list and xLabels[0] exists
        // even before setData is called.
        for (i in 0..ConfigHolder.maxDayIndex()) {
            dataList.add(DailySleepSummary())
            if (i %7 ==0){
                val x = i + 1
                xLabels.add(
                    if (x < 10) {
                        "0$x"
                    } else {
                        "$x"
                    }
                )
            }
        }
    }

    private fun drawBezierCurve(canvas: Canvas) {
        // Hump around the cursor: base points 3 radii either side, peak 1.25 radii above the row-8
        // baseline; with a 30 px radius the bump runs from cursorX - 90 to cursorX + 90 and rises
        // 37 px after truncation.
        leftPoint.set((cursorX - 3 * pointRadius).toInt(), (8 * unitHeight).toInt())
        peakPoint.set(cursorX.toInt(), (8 * unitHeight - pointRadius - pointRadius / 4).toInt())
        peakRef = peakPoint
        rightPoint.set((cursorX + 3 * pointRadius).toInt(), (8 * unitHeight).toInt())

        // Control points stay level with their end points, so each half of the hump leaves the
        // baseline and meets the peak with a flat tangent.
        leftCtrl1.set((leftPoint.x + pointRadius + pointRadius / 4).toInt(), leftPoint.y)
        leftCtrl2.set((peakPoint.x - 2 * pointRadius + pointRadius).toInt(), peakPoint.y)
        rightCtrl1.set((peakRef.x + 2 * pointRadius - pointRadius).toInt(), peakRef.y)
        rightCtrl2.set((rightPoint.x - pointRadius - pointRadius / 4).toInt(), rightPoint.y)

        bezierPath.reset()
        // Closing along the right edge, bottom and left edge fills the whole band below the
        // baseline, so the hump reads as one shape with the band.
        bezierPath.moveTo(0f, 8 * unitHeight)
        bezierPath.lineTo(leftPoint.x.toFloat(), leftPoint.y.toFloat())
        bezierPath.cubicTo(
            leftCtrl1.x.toFloat(),
            leftCtrl1.y.toFloat(),
            leftCtrl2.x.toFloat(),
            leftCtrl2.y.toFloat(),
            peakPoint.x.toFloat(),
            peakPoint.y.toFloat()
        )
        bezierPath.cubicTo(
            rightCtrl1.x.toFloat(),
            rightCtrl1.y.toFloat(),
            rightCtrl2.x.toFloat(),
            rightCtrl2.y.toFloat(),
            rightPoint.x.toFloat(),
            rightPoint.y.toFloat()
        )
        bezierPath.lineTo(viewWidth, 8 * unitHeight)
        bezierPath.lineTo(viewWidth, viewHeight)
        bezierPath.lineTo(0f, viewHeight)
        bezierPath.close()
        canvas.drawPath(bezierPath, besselPaint)
        // The handle circle is centred 5 px below the baseline, so its top stays 0.25 radius plus
        // 5 px under the hump's peak.
        canvas.drawCircle(cursorX, 8 * unitHeight+5f, pointRadius, roundPaint)
    }

    private fun drawValueLabel(canvas: Canvas, sleepInfo: DailySleepSummary) {
        // Example: 452 minutes gives "7", then the hour string, then "32", then the minute string.
        val hours = (sleepInfo.totalMinutes/60).toString()
        val minutes = (sleepInfo.totalMinutes%60).toString()
        val dataLabel = hours+context.getString(R.string.common_hour)+minutes+context.getString(R.string.common_minute)
        val dataLabelWidth = dataTextPaint.measureText(dataLabel)
        // The paint is right-aligned, so an x of half the width plus half the text width centres
        // the text horizontally.
        canvas.drawText(
            dataLabel,
            viewWidth / 2 + dataLabelWidth / 2,
            unitHeight - 10f,
            dataTextPaint
        )
    }

    private fun drawGradientLine(canvas: Canvas) {
        // The white ends around the fixed middle colour make the cursor line fade out at both
        // ends, from row 1 down to the baseline.
        val shader = LinearGradient(
            cursorX,
            unitHeight,
            cursorX,
            8 * unitHeight,
            intArrayOf(context.getColor(R.color.white), Color.parseColor("#FF8145"), context.getColor(R.color.white)),
            null,
            Shader.TileMode.MIRROR
        )
        gradientPaint.shader = shader
        // unitHeight is still 0 until onSizeChanged has run, and then nothing is drawn.
        if (unitHeight > 0) {
            canvas.drawLine(cursorX, unitHeight, cursorX, 8 * unitHeight, gradientPaint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Keeps scrolling parents from taking over the gesture, so horizontal drags reach
        // onTouchEvent.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    private fun drawPillars(canvas: Canvas) {
        dataList.forEachIndexed { index, sleepInfo ->
            val x = firstX + stepX * index
            // A day counts as selected when the cursor lies strictly within half a step of it, so
            // at most one day matches. Because this runs inside onDraw, onDaySelected fires again
            // on every redraw, including each animation frame and each drag move.
            if (cursorX < x + stepX / 2 && cursorX > x - stepX / 2) {
                //选中某天或手势滑动
                pillarPaint.color = context.getColor(R.color.blue_007dff)
                onDaySelected?.invoke(index, sleepInfo.totalMinutes)
                drawValueLabel(canvas, sleepInfo)
            } else {
                pillarPaint.color = context.getColor(R.color.blue_7fbeff)
            }
            //只有有睡眠数据才绘制
            if (sleepInfo.totalMinutes > 0) {
                //深睡
                var top = 2 * unitHeight + 4 * unitHeight * (1f - sleepInfo.deepSleep.toFloat() / scaleMax)
                var bottom = 6 * unitHeight
                // Bars are a fixed 24 px wide, centred on the day's x.
                val deepRect = RectF(x - 12f, top, x + 12f, bottom)
                val deepPath = Path()
                // 圆角角顺序：左上、右上、右下、左下 设置下部圆角半径
                deepPath.addRoundRect(
                    deepRect,
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    Path.Direction.CW
                )
                pillarPaint.color = context.getColor(R.color.sleep_purple)
                canvas.drawPath(deepPath, pillarPaint)

                //浅睡
                top = 2 * unitHeight + 4 * unitHeight * (1f - (sleepInfo.deepSleep + sleepInfo.lightSleep).toFloat() / scaleMax)
                bottom = 2 * unitHeight + 4 * unitHeight * (1f - sleepInfo.deepSleep.toFloat() / scaleMax)
                val shallowRect = RectF(x - 12f, top, x + 12f, bottom)
                val shallowPath = Path()
                // 圆角角顺序：左上、右上、右下、左下 没有醒时数据时设置上部圆角半径
                shallowPath.addRoundRect(
                    shallowRect,
                    floatArrayOf(
                        if (sleepInfo.awake > 0) 0f else cornerRadius,
                        if (sleepInfo.awake > 0) 0f else cornerRadius,
                        if (sleepInfo.awake > 0) 0f else cornerRadius,
                        if (sleepInfo.awake > 0) 0f else cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    ), Path.Direction.CW
                )
                pillarPaint.color = context.getColor(R.color.sleep_blue)
                canvas.drawPath(shallowPath, pillarPaint)

                //醒时
                top = 2 * unitHeight + 4 * unitHeight * (1f - (sleepInfo.deepSleep + sleepInfo.lightSleep + sleepInfo.awake).toFloat() / scaleMax)
                bottom = 2 * unitHeight + 4 * unitHeight * (1f - (sleepInfo.deepSleep + sleepInfo.lightSleep).toFloat() / scaleMax)
                val awakeRect = RectF(x - 12f, top, x + 12f, bottom)
                val awakePath = Path()
                // 圆角角顺序：左上、右上、右下、左下 从头部开始绘制圆角
                awakePath.addRoundRect(
                    awakeRect,
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    ), Path.Direction.CW
                )
                pillarPaint.color = context.getColor(R.color.sleep_orange)
                canvas.drawPath(awakePath, pillarPaint)
            }
        }
    }


    private fun drawXLabels(canvas: Canvas) {
        xLabels.forEachIndexed { index, s ->
            val currX = firstX + weekSpacing * index
            // Distance from this label to the cursor; labels within half a week become bold and
            // are raised.
            val dispY = abs(currX - cursorX)
            var y = 8*unitHeight-DisplayUtils.dpToPx(10f)
            if (dispY < weekSpacing/2) {
                xTextPaint.typeface = Typeface.DEFAULT_BOLD
                // The lift shrinks linearly with distance: 10 dp right under the cursor, 7.5 dp at
                // a quarter week away.
                y -= DisplayUtils.dpToPx(10f) * (1 - dispY / weekSpacing)
            } else {
                xTextPaint.typeface = Typeface.DEFAULT
            }
            canvas.drawText(s, currX, y, xTextPaint)
        }
    }

    private var scaleMax = 1

    private val sidePadding = DisplayUtils.dpToPx(20f)

    private fun drawYAxis(canvas: Canvas) {
        // Threshold y, using the same value-to-pixel mapping as the bars.
        val Y =  2 * unitHeight + 4 * unitHeight * (1f - markValue.toFloat() / scaleMax)
        for (i in 0..4) {
            canvas.drawLine(sidePadding, (i + 2) * unitHeight, viewWidth - sidePadding, (i + 2) * unitHeight, linePaint)
            yTextPaint.color = context.getColor(R.color.secondary_666666_808080)
            // Tick labels within 25 px of the threshold line are hidden so the two texts don't
            // overlap.
            if (abs(Y-((i + 2) * unitHeight))>25f){
                canvas.drawText(
                    "${scaleMax-(scaleMax/4)*i}",
                    viewWidth - sidePadding,
                    (i + 2) * unitHeight - 10f,
                    yTextPaint
                )
            }
        }
        //提醒线
        if (markValue>0){
            // pillarPaint is shared, and drawPillars sets its colour again for each segment.
            pillarPaint.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawLine(sidePadding, Y, viewWidth - sidePadding, Y, pillarPaint)
            yTextPaint.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawText(
                "$markValue",
                viewWidth - sidePadding,
                Y - 10f,
                yTextPaint
            )
        }
    }


    private fun initPaints() {
        linePaint = Paint()
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1f
        linePaint.color = context.getColor(R.color.e6e6e6_2e2e2e)
        gradientPaint = Paint()
        gradientPaint.style = Paint.Style.STROKE
        gradientPaint.strokeWidth = 2f

        xTextPaint = Paint()
        xTextPaint.isAntiAlias = true
        xTextPaint.strokeWidth = 1f
        xTextPaint.textSize = DisplayUtils.spToPx(12f)
        xTextPaint.textAlign = Paint.Align.CENTER
        xTextPaint.color = context.getColor(R.color.font_color_2)

        yTextPaint = Paint()
        yTextPaint.isAntiAlias = true
        yTextPaint.textSize = DisplayUtils.spToPx(12f)
        yTextPaint.strokeWidth = 1f
        yTextPaint.textAlign = Paint.Align.RIGHT
        yTextPaint.color = context.getColor(R.color.secondary_666666_808080)

        dataTextPaint = Paint()
        dataTextPaint.isAntiAlias = true
        dataTextPaint.textSize = DisplayUtils.spToPx(20f)
        dataTextPaint.strokeWidth = 1f
        dataTextPaint.textAlign = Paint.Align.RIGHT
        dataTextPaint.color = context.getColor(R.color.secondary_666666_808080)

        pillarPaint = Paint()
        pillarPaint.style = Paint.Style.FILL
        pillarPaint.isAntiAlias = true
        pillarPaint.color = context.getColor(R.color.blue_7fbeff)

        roundPaint = Paint()
        roundPaint.style = Paint.Style.FILL
        roundPaint.isAntiAlias = true
        roundPaint.color = context.getColor(R.color.ffffff_6e6e6e)

        besselPaint = Paint()
        besselPaint.style = Paint.Style.FILL
        besselPaint.isAntiAlias = true
        besselPaint.color = context.getColor(R.color.f2f2f2_1d1d1d)
    }

    fun setData(
        value: List<DailySleepSummary>, warningValue: Int, dayOfMonth: Int
    ) :SleepMonthChart{
        markValue = warningValue
        selectedDay = dayOfMonth
        dataList.clear()
        dataList.addAll(value)
        // stepX is recomputed for the new list size from the current margins. Before the first
        // layout they are 0, and onSizeChanged recomputes the cursor from selectedDay.
        stepX = (maxX - firstX - 30) / (dataList.size - 1)
        weekSpacing = 7 * stepX
        cursorX = stepX * (dayOfMonth - 1) + firstX
        // With an empty list, the fallback 4 gives s = 2, so scaleMax ends up 8.
        val maxData = dataList.maxByOrNull { it.totalMinutes }
        // A quarter of the peak, plus one, is rounded up to a tidy step below, and the final
        // maximum is four steps so each grid line gets a whole value.
        val s = (maxData?.totalMinutes ?: 4) /4 + 1
        val next = s.toString()
        val int = next.substring(0, 1).toInt()
        // Single digits snap to 1, 2, 5 or 10 (3 and 4 become 5; 6 to 9 become 10). Longer values
        // keep only their first digit plus one, so s = 121 (peak 480) becomes 200, and then 800
        // after the multiply.
        scaleMax = when (next.length) {
            1 -> {
                when (s) {
                    3, 4, 6, 7, 8, 9 -> if (s==3||s==4) {
                        5
                    } else {
                        10
                    }
                    1, 2, 5 -> s
                    else -> s
                }
            }

            2 -> {
                (1 + int) * 10
            }

            3 -> {
                (1 + int) * 100
            }

            4 -> {
                (1 + int) * 1000
            }

            5 -> {
                (1 + int) * 10000
            }

            6 -> {
                (1 + int) * 100000
            }

            else -> s
        }
        // Four times the step keeps the labels scaleMax - (scaleMax/4)*i exact, because the
        // division is exact.
        scaleMax *= 4
        // Labels are rebuilt from ConfigHolder.maxDayIndex, not from the new list's size.
        xLabels.clear()
        for (i in 0..ConfigHolder.maxDayIndex()) {
            if (i%7==0){
                val x = i + 1
                xLabels.add(if (x < 10) "0$x" else "$x")
            }
        }
        // A new animator starts on each call and posts a redraw on every frame for animDuration.
        startAnimation()
        // Returns the chart itself so calls can be chained.
        return this
    }

    private fun startAnimation() {
        animator = ValueAnimator.ofObject(FloatEvaluator(), 0f, 1f)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener {
            animProgress = it.animatedValue as Float
            postInvalidate()
        }
        animator?.duration = animDuration
        animator?.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Later layers cover earlier ones: the bars overlap the cursor line, and the day labels
        // sit on the bottom band.
        drawYAxis(canvas)
        drawGradientLine(canvas)
        drawPillars(canvas)
        drawBezierCurve(canvas)
        drawXLabels(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        // Nine rows: the value label uses the top row, and the bottom row sits under the baseline
        // at row 8.
        unitHeight = viewHeight / 9f
        // The left margin leaves room for a centred day label at the first point.
        firstX = sidePadding + xTextPaint.measureText(xLabels[0])
        // Space on the right is kept for the right-aligned y-axis labels, estimated from the first
        // day label's width.
        maxX = viewWidth - sidePadding - yTextPaint.measureText(xLabels[0])*2.5f
        stepX = (maxX - firstX-30) / (dataList.size - 1)
        // The cursor is recomputed from selectedDay here, so a setData call made before layout
        // still ends up at the right day.
        cursorX = (selectedDay - 1) * stepX + firstX
        weekSpacing = 7*stepX
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                // Only a press within 60 px of the handle (cursorX, baseline) starts a cursor
                // drag.
                cursorTouched =
                    abs(event.x - cursorX) < 60f && abs(event.y - 8 * unitHeight) < 60f

            }

            MotionEvent.ACTION_MOVE -> {
                // Only moves that are more horizontal than vertical, measured from the press
                // point, move the cursor.
                if (abs(event.y - touchDownY) < abs(event.x - touchDownX)) {
                    if (cursorTouched) {
                        cursorX = event.x
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (cursorTouched) {
                    //cursor限制移动
                    if (cursorX < firstX) {
                        cursorX = firstX
                        invalidate()
                    }
                    if (cursorX > maxX) {
                        cursorX = maxX
                        invalidate()
                    }
                    dataList.forEachIndexed { index, _ ->
                        val x = firstX + stepX * index
                        if (abs(x - cursorX) < stepX / 2) {
                            cursorX = x
                            invalidate()
                        }
                    }
                } else {
                    // Without a cursor drag, horizontal travel of more than one step counts as a
                    // swipe: true when the finger ended to the right of where it went down.
                    if (abs(event.x - touchDownX) > stepX) {
                        //手势滑动
                        onSwipe?.invoke(event.x > touchDownX)
                    } else {
                        //选中
                        dataList.forEachIndexed { index, _ ->
                            val x = firstX + stepX * index
                            // Only the point within half a step of the tap matches.
                            if (abs(x - event.x) < stepX / 2) {
                                cursorX = x
                                invalidate()
                            }
                        }
                    }
                }
            }
        }
        // Every event is consumed, so the view keeps getting the MOVE and UP events that follow a
        // DOWN.
        return true
    }

}
