/*
 * Draws a weekly sleep chart and lets the user pick a day by dragging the marker, tapping a column
 * or swiping. setSleepData stores the records, derives a rounded Y-axis maximum and starts a short
 * animator whose updates only call postInvalidate. onDraw then paints the grid with Y labels and
 * today's reference line, a vertical gradient line, the stacked columns, the hump-shaped footer
 * with its marker, and the day labels. The horizontal position touchX is the shared state: touch
 * handling moves and snaps it, and each draw step reads it to decide which column is highlighted,
 * reported and labelled with its duration. Column positions come from onSizeChanged, so touchX is
 * only meaningful after the view has been sized.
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
import app.health.model.DailySleepSummary
import com.evritix.zrun.R
import android.animation.FloatEvaluator
import kotlin.math.abs

class SleepWeekChart : View{
    constructor(context: Context,attrs: AttributeSet):super(context,attrs)

    /**
     * Finger position at ACTION_DOWN; ACTION_MOVE uses it to keep only mostly horizontal drags,
     * and ACTION_UP uses it to tell a swipe from a tap.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Set only when the press starts within 60 px of the marker, horizontally and vertically
     * around 8 units; it decides how ACTION_MOVE and ACTION_UP treat the gesture.
     */
    private var dragging = false
    private var paddingX : Float
    /**
     * Centres of the first and last columns, set in onSizeChanged; each column, day label and snap
     * target lies at firstColumnX + columnSpacing * index.
     */
    private var firstColumnX = 0f
    private var lastColumnX = 0f
    /**
     * Height of one of nine equal bands: the duration text sits just above 1 unit, grid lines run
     * from 2 to 6 units with column bottoms at 6, and the footer and marker baseline sit at 8.
     */
    private var unitHeight = 0f
    private var columnSpacing = 0f
    /**
     * Top of the Y axis in minutes, a multiple of 4 after setSleepData; it starts at 1 so the
     * ratios drawn before data arrives have a nonzero divisor.
     */
    private var maxMinutes : Int
    private var monDay : String
    private var todayMinutes = 0
    /**
     * Treated as one-based when turned into touchX: 1 maps to firstColumnX, 2 to the next column.
     * Touch input does not update it; the live selection follows touchX.
     */
    var selectedIndex = 0
    /**
     * Receives the zero-based column index and its totalMinutes. drawColumns invokes it on every
     * frame in which a column lies under touchX, so it can fire many times for the same column.
     */
    var onColumnSelected : ((Int,Int) -> Unit)? = null // 选中位置

    var onSwipeListener : ((Boolean)-> Unit)? = null // true：手指向右滑动；false：手指向左滑动
    /**
     * Seven localized day names, Monday first; the Monday label's text width also sets the left
     * and right insets in onSizeChanged.
     */
    private val weekDays : Array<String>

    private var viewWidth = 0f
    private var viewHeight = 0f

    private val cornerRadius = DisplayUtils.dpToPx(20f)

    /**
     * Starts with seven empty summaries, so onSizeChanged divides the column span by six even when
     * layout happens before setSleepData.
     */
    private var records = mutableListOf(
        DailySleepSummary(),DailySleepSummary(),DailySleepSummary(),DailySleepSummary(), DailySleepSummary(), DailySleepSummary(), DailySleepSummary()
    )

    private var animDuration = 500L
    /**
     * Radius of the marker circle and the unit for the footer hump, which spans 3 radii each side
     * of touchX and rises 1.25 radii.
     */
    private val markerRadius = DisplayUtils.dpToPx(12f)

    private lateinit var linePaint : Paint
    private lateinit var gradientPaint : Paint
    private lateinit var xTextPaint : Paint
    private lateinit var yTextPaint : Paint
    private lateinit var dataTextPaint : Paint
    private lateinit var pillarPaint : Paint
    private lateinit var roundPaint : Paint
    private lateinit var bezierPaint : Paint

    private var animator : ValueAnimator? = null
    private var animatedFraction = 0f

    /**
     * Marker x in pixels and the only source of the current selection; a column counts as selected
     * while touchX is within half a spacing of its centre.
     */
    private var touchX = 0f

    private var curvePath : Path

    private val barTopLeft  = Point()      // 矩形左上顶点
    private val peakPoint   = Point()      // 中间突起的顶点
    private val controlPoint1 = Point() // 第一贝塞尔曲线的第一个控制点
    private val controlPoint2 = Point() // 第一贝塞尔曲线的第二个控制点
    /**
     * drawSleepCurve reassigns this to the same Point object as peakPoint, so afterwards both
     * names refer to the peak.
     */
    private var selectedPoint   = Point()      // 选中点的位置
    private val barTopRight = Point()      // 矩形右上顶点

    private val controlPoint3 = Point() // 第二贝塞尔曲线的第一个控制点
    private val controlPoint4 = Point() // 第二贝塞尔曲线的第二个控制点

    init {
        weekDays = arrayOf(context.getString(R.string.mon), context.getString(R.string.tue), context.getString(R.string.wed),
            context.getString(R.string.thu), context.getString(R.string.fri), context.getString(R.string.sat), context.getString(
                R.string.sun))
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        curvePath = Path()
        initPaints()
        paddingX = DisplayUtils.dpToPx(20f)
        maxMinutes = 1
        monDay = ""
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

        bezierPaint = Paint()
        bezierPaint.style = Paint.Style.FILL
        bezierPaint.isAntiAlias = true
        bezierPaint.color = context.getColor(R.color.f2f2f2_1d1d1d)
    }

    /**
     * Replaces all records in place and returns this for chaining. columnSpacing is computed only
     * in onSizeChanged, so a list of a different length keeps the spacing from the last layout.
     */
    fun setSleepData(value: List<DailySleepSummary>, monDay: String, todayMinutes: Int, selectedIndex: Int): SleepWeekChart{
        this.monDay = monDay
        this.todayMinutes = todayMinutes
        this.selectedIndex = selectedIndex
        records.clear()
        records.addAll(value)
        // 初始点位选定
        touchX = columnSpacing * (this.selectedIndex - 1) + firstColumnX
        // Falls back to 4 when the list is empty. Example: a longest night of 480 minutes gives
        // num = 121, firstNum 2, so num rounds up to 200 and maxMinutes becomes 800.
        val highestNum = records.maxByOrNull {  it.totalMinutes  }?.totalMinutes ?: 4
        var num = highestNum / 4 + 1
        // One more than the leading digit, used to round a multi-digit num up to the next
        // leading-digit step, e.g. 23 becomes 30 and 123 becomes 200.
        var firstNum = num.toString().substring(0, 1).toInt() + 1
        num = when(num.toString().length) {
            1->{
                // Single digits snap to 5 or 10, while 1, 2 and 5 stay as they are; an empty list
                // gives num 2 and maxMinutes 8.
                when(num){
                    3,4->5
                    6,7,8,9->10
                    else -> num
                }
            }
            2->firstNum * 10
            3->firstNum * 100
            4->firstNum * 1000
            5->firstNum * 10000
            6->firstNum * 10000 * 10
            else ->num
        }
        // 记录 Y 轴的最大值，分成四份，num 为一份
        this.maxMinutes = num * 4
        // 开启动画
        startAnimation()
        return this
    }

    /**
     * Builds a new 0 to 1 animator on each call, running for animDuration with ease-in-out; each
     * update stores the fraction and posts a redraw, which may be requested from any thread.
     */
    fun startAnimation() {
        animator = ValueAnimator.ofObject(FloatEvaluator(), 0f,1f)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener {
            animatedFraction = it.animatedValue as Float
            postInvalidate()
        }
        animator?.duration = animDuration
        animator?.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawYAxis(canvas)
        drawGradientLine(canvas)
        drawColumns(canvas)
        drawSleepCurve(canvas)
        drawDayLabels(canvas)
    }

    /**
     * Asks every ancestor not to intercept this gesture, so a scrolling parent does not take over
     * the drags and swipes that onTouchEvent handles.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                downX = event.x
                downY = event.y
                // The grab area is a 120 px square centred on the marker x and the footer
                // baseline.
                dragging = abs(event.x - touchX) < 60 && abs( event.y - unitHeight * 8) < 60

            }
            MotionEvent.ACTION_MOVE->{
                if (abs(event.y - downY) < abs(event.x - downX)){ // 水平方向移动大于垂直方向时才拖动指示点
                    if (dragging){ // 在指示点可拖动区域
                        // touchX follows the finger freely here; clamping and snapping wait until
                        // ACTION_UP.
                        touchX = event.x
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP->{
                if (dragging) {
                    // 防止超出 x 轴的范围
                    if (touchX < firstColumnX) {
                        touchX = firstColumnX
                        invalidate()
                    }
                    if (touchX > lastColumnX) {
                        touchX = lastColumnX
                        invalidate()
                    }
                    // 判断中心点位置，设为指示点
                    records.forEachIndexed { index, summary ->
                        val circleX = firstColumnX + columnSpacing * index
                        // Column centres are one spacing apart, so at most one centre lies
                        // strictly within half a spacing; exactly at a midpoint none matches and
                        // touchX stays where it is.
                        if (abs(circleX - touchX) < columnSpacing / 2) {
                            touchX = circleX
                            invalidate()
                        }
                    }
                } else {
                    // A release more than one spacing to either side of the press counts as a
                    // swipe, whatever the vertical travel; true means the finger moved right.
                    // Anything shorter counts as a tap.
                    if (abs(event.x - downX) > columnSpacing){
                        onSwipeListener?.invoke(event.x > downX)
                    }else {
                        // 徒手点击点位
                        records.forEachIndexed { index, summary ->
                            val circleX = firstColumnX + columnSpacing * index
                            // A tap more than half a spacing from every centre, such as in the
                            // side padding, leaves touchX unchanged.
                            if (abs(circleX - event.x) < columnSpacing / 2) {
                                touchX = circleX
                                invalidate()
                            }
                        }
                    }
                }
            }
        }
        // Consumes every event so the view keeps receiving MOVE and UP for the same gesture.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        unitHeight = viewHeight / 9
        firstColumnX = paddingX + xTextPaint.measureText(weekDays[0])
        // Besides paddingX, the right edge reserves 2.5 times the Monday label width for the
        // right-aligned Y labels drawn at viewWidth - paddingX.
        lastColumnX = viewWidth - paddingX - yTextPaint.measureText(weekDays[0]) * 2.5f
        // Example: with firstColumnX 100, lastColumnX 700 and seven records, the spacing is 100,
        // so the centres fall at 100, 200, up to 700.
        columnSpacing = (lastColumnX - firstColumnX) / (records.size -1)
        // Uses the same one-based mapping as setSleepData, now with the real spacing.
        touchX = columnSpacing * (selectedIndex-1) + firstColumnX
    }

    private fun drawYAxis(canvas : Canvas){
        // Uses the column scale: today equal to maxMinutes lands on the top grid line at 2 units,
        // and 0 lands on the bottom line at 6 units.
        val touchY = unitHeight * 2 + unitHeight * 4f * (1 - todayMinutes.toFloat() / maxMinutes)
        // Labels five lines from maxMinutes down to 0 in quarters; the quarters are exact because
        // maxMinutes is a multiple of 4.
        for (i in 0..4) {
            canvas.drawLine(
                paddingX,
                (2 + i) * unitHeight,
                viewWidth - paddingX,
                (2 + i) * unitHeight,
                linePaint
            )
            // Reset on every pass because the reference-line label below turns this shared paint
            // blue.
            yTextPaint.color = context.getColor(R.color.secondary_666666_808080)
            // Skips a grid label within 25 px of today's line. When todayMinutes is 0, touchY
            // equals the bottom line, so the 0 label is hidden even though no reference line is
            // drawn.
            if (abs(touchY - unitHeight * (2 + i)) > 25) {
                canvas.drawText(
                    "${maxMinutes - maxMinutes / 4 * i}",
                    viewWidth - paddingX,
                    (2 + i) * unitHeight - 10,
                    yTextPaint
                )
            }
        }
        // 今日基准线
        if (todayMinutes > 0){
            // pillarPaint is shared with the columns, so its colour is set here before each use.
            pillarPaint.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawLine(
                paddingX,
                touchY,
                viewWidth - paddingX,
                touchY,
                pillarPaint
            )
            yTextPaint.color = context.getColor(R.color.blue_7fbeff)
            canvas.drawText(
                "${todayMinutes}",
                viewWidth - paddingX,
                touchY - 10,
                yTextPaint
            )
        }
    }

    private fun drawGradientLine(canvas: Canvas){
        // Runs vertically from 1 to 6 units along the marker x, white to orange to white; it is
        // rebuilt each frame because touchX moves.
        val mGradient = LinearGradient(
            touchX, unitHeight,
            touchX, unitHeight * 6,
            intArrayOf(
                context.getColor(R.color.white),
                Color.parseColor("#FF8145"),
                context.getColor(R.color.white),

            ), null,
            Shader.TileMode.MIRROR)
        gradientPaint.shader = mGradient
        // unitHeight stays 0 until onSizeChanged, so nothing is drawn before layout.
        if (unitHeight > 0){
            canvas.drawLine(touchX, unitHeight, touchX, unitHeight * 6, gradientPaint)
        }

    }

    private fun drawColumns(canvas: Canvas){
        records.forEachIndexed { index, summary ->
            val x = firstColumnX + columnSpacing * index
            // Strict bounds: a column exactly half a spacing from touchX is not selected.
            if ((touchX < x + columnSpacing / 2) && (touchX > x - columnSpacing / 2)) {
                pillarPaint.color = context.getColor(R.color.blue_007dff)
                onColumnSelected?.invoke(index, summary.totalMinutes)

                // The duration text at the top is drawn only for the selected column, so none
                // shows while touchX sits between columns.
                drawDuration(canvas, summary)
            } else {
                pillarPaint.color = context.getColor(R.color.blue_7fbeff)
            }
            // Segments stack upward from 6 units: deep, then light, then awake, each 30 px wide
            // around x. Example: with maxMinutes 800 and deepSleep 200, the deep top is at 2u + 4u
            // * 0.75 = 5u.
            if (summary.totalMinutes > 0 ) {
                // 深睡
                val deepRect = RectF(x - 15, (2 * unitHeight + 4 * unitHeight * (1 - summary.deepSleep.toFloat() / maxMinutes)), x + 15 , 6 * unitHeight)
                var deepPath = Path()
                // Radii pairs go top-left, top-right, bottom-right, bottom-left, so only the
                // bottom corners of the deep segment are rounded.
                deepPath.addRoundRect(deepRect, floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius), Path.Direction.CW)
                pillarPaint.color = context.getColor(R.color.sleep_purple)

                canvas.drawPath(deepPath, pillarPaint)

                // 浅睡（上方没有清醒段时顶部为圆角）
                val lightRect = RectF(x - 15, (2 * unitHeight + 4 * unitHeight * (1 - (summary.deepSleep + summary.lightSleep).toFloat() / maxMinutes)), x + 15 , (2 * unitHeight + 4 * unitHeight * (1 - summary.deepSleep.toFloat() / maxMinutes)))
                var lightPath = Path()
                // The light segment is the top of the stack only when awake is 0, so only then
                // does it get rounded top corners.
                val lightRadius = if (summary.awake > 0) 0f else cornerRadius
                lightPath.addRoundRect(lightRect, floatArrayOf(lightRadius, lightRadius, lightRadius, lightRadius, 0f, 0f, 0f, 0f), Path.Direction.CW)
                pillarPaint.color = context.getColor(R.color.sleep_blue)

                canvas.drawPath(lightPath, pillarPaint)

                // 清醒
                val awakeRect = RectF(x - 15, (2 * unitHeight + 4 * unitHeight * (1 - (summary.deepSleep + summary.lightSleep + summary.awake).toFloat() / maxMinutes)), x + 15 , (2 * unitHeight + 4 * unitHeight * (1 - (summary.deepSleep + summary.lightSleep).toFloat() / maxMinutes)))
                var awakePath = Path()
                // When awake is 0, this rect has zero height because its top equals the light
                // segment's top.
                awakePath.addRoundRect(awakeRect, floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f), Path.Direction.CW)
                pillarPaint.color = context.getColor(R.color.sleep_orange)

                canvas.drawPath(awakePath, pillarPaint)
            }


        }
    }

    private  fun drawDayLabels(canvas: Canvas){
        weekDays.forEachIndexed{ index, s ->
            val x = firstColumnX + columnSpacing * index
            // 文字动画效果（距离小于半个间距时字体加粗并上移）
            val touchOffX = abs(x - touchX)
            // The base label line is 10 dp above the footer baseline.
            var touchOffY = unitHeight * 8 - DisplayUtils.dpToPx(10f)
            if (touchOffX < (columnSpacing / 2)) {
                xTextPaint.typeface = Typeface.DEFAULT_BOLD
                // The lift shrinks with distance: 10 dp when touchX is on the centre and 5 dp at
                // half a spacing, so labels rise smoothly during a drag.
                touchOffY -= DisplayUtils.dpToPx(10f) * (1 - touchOffX / columnSpacing)
            }else{
                xTextPaint.typeface = Typeface.DEFAULT
            }
            canvas.drawText(s, x , touchOffY , xTextPaint)

            if (index == 0) {
                // 显示对应周一的日期
                val monStr = monDay
                // The date is drawn 12 dp above the Monday label, so it rises along with that
                // label.
                canvas.drawText(monStr, x , touchOffY - DisplayUtils.dpToPx(12f), xTextPaint)
            }
        }
    }

    // 睡眠时长（时、分）
    private fun drawDuration(canvas: Canvas, record: DailySleepSummary) {
        // Example: 465 minutes gives 7 and 45, joined with the localized hour and minute units.
        val hour = (record.totalMinutes / 60).toString()
        val minute = (record.totalMinutes % 60).toString()
        val text = "${hour}${context.getString(R.string.common_hour)}${minute}${context.getString(R.string.common_minute)}"
        // 设置文字绘制居中
        canvas.drawText(text, viewWidth / 2 + dataTextPaint.measureText(text) / 2, unitHeight - 10f, dataTextPaint)
    }

    // 贝塞尔曲线
    private fun drawSleepCurve(canvas: Canvas){
        // The hump runs from 3 radii left to 3 radii right of touchX on the baseline and peaks
        // 1.25 radii above it; Point truncates each coordinate to whole pixels.
        barTopLeft.set((touchX - markerRadius * 3).toInt(), (unitHeight * 8).toInt())
        peakPoint.set((touchX).toInt(), (unitHeight * 8 - markerRadius - (markerRadius / 4)).toInt())
        selectedPoint = peakPoint
        barTopRight.set((touchX + markerRadius * 3).toInt(), (unitHeight * 8).toInt())

        // 设置第一贝塞尔曲线的控制点
        controlPoint1.set((barTopLeft.x + markerRadius + markerRadius / 4).toInt(), (barTopLeft.y).toInt())
        // Control points keep each curve flat where it leaves the baseline, 1.25 radii in from
        // each end, and flat at the peak, 1 radius to either side, so the hump has a smooth
        // horizontal top.
        controlPoint2.set((peakPoint.x - markerRadius * 2 + markerRadius).toInt(), peakPoint.y)

        // 设置第二贝塞尔曲线的控制点
        controlPoint3.set((selectedPoint.x + markerRadius * 2 - markerRadius).toInt(), (selectedPoint.y).toInt())
        controlPoint4.set((barTopRight.x - markerRadius - markerRadius / 4).toInt(), (barTopRight.y).toInt())

        // 设置 path
        curvePath.reset()
        // The path runs along the baseline from the left edge, over the hump, to the right edge,
        // then down and back along the bottom, so the fill covers everything below the curve.
        curvePath.moveTo(0f, 8 * unitHeight)
        curvePath.lineTo(barTopLeft.x.toFloat(), barTopLeft.y.toFloat())
        curvePath.cubicTo(controlPoint1.x.toFloat(), controlPoint1.y.toFloat(),controlPoint2.x.toFloat(), controlPoint2.y.toFloat(), peakPoint.x.toFloat(), peakPoint.y.toFloat()) // 第一条贝塞尔曲线
        curvePath.cubicTo(controlPoint3.x.toFloat(), controlPoint3.y.toFloat(), controlPoint4.x.toFloat(), controlPoint4.y.toFloat(), barTopRight.x.toFloat(), barTopRight.y.toFloat()) // 第二条贝塞尔曲线
        curvePath.lineTo(viewWidth, 8 * unitHeight)
        curvePath.lineTo(viewWidth, viewHeight)
        curvePath.lineTo(0f, viewHeight)
        curvePath.close()

        // 绘制路径
        canvas.drawPath(curvePath, bezierPaint)
        // The marker circle is centred 5 px below the baseline, directly under the hump's peak.
        canvas.drawCircle(touchX, unitHeight * 8 + 5f, markerRadius, roundPaint)
    }

}
