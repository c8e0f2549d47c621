/*
 * Draws a month of daily step counts as a bar chart. It has five labelled grid lines, a vertical
 * gradient marker at a focus x position, and a filled band along the bottom whose bump and circle
 * follow that focus. Week labels appear every seven days. setData stores the values, rounds the
 * scale, builds the labels, re-runs the layout maths if the view is already measured, and starts a
 * 0-to-1 grow animation. onSizeChanged derives the row height, bar positions and spacing that both
 * onDraw and onTouchEvent read. Touches move currentX by dragging, tapping or swiping, and every
 * draw reports the bar under currentX through onValueSelected.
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
import kotlin.math.abs

class StepMonthChart(mContext: Context, attrs: AttributeSet?) : View(mContext, attrs) {
    private var viewWidth = 0f
    private var viewHeight = 0f

    private var xLabels: MutableList<String> = mutableListOf() //x轴文字
    private var dataValues: MutableList<Int> = mutableListOf() // 实际数据

    /**
     * Set to a ninth of the view height in onSizeChanged. The data label sits at row 1, grid lines
     * at rows 2 to 6, and the band's baseline at row 8.
     */
    private var unitHeight = 0f // 单位 Y 轴高度
    /**
     * Assigned once in init as 20dp. It is the side margin of the grid lines and the left offset
     * before the first bar.
     */
    private val padding // Y 轴文字与轴线的间隔
            : Float
    /**
     * Starts at 1 in init, so the ratios in drawYAxis and drawPillars have a nonzero divisor
     * before setData runs.
     */
    private var maxValue = 0 // 最大值
    private var currentValue = 0 // 聚焦日期对应数据柱的值

    private lateinit var paintYText: Paint // y轴文字画笔
    private lateinit var paintXText: Paint // x轴文字画笔
    private lateinit var paintLine: Paint // Y 轴线画笔
    private lateinit var paintPillar: Paint // 柱子画笔
    private lateinit var paintGradientLine: Paint // 渐变色指示线画笔
    private lateinit var paintDataText: Paint // 步数画笔
    private var stepWidth = 0f // 相邻数据柱间的距离
    private var weekWidth = 0f // 相邻X轴标签间的距离
    /**
     * 1-based bar index, turned into currentX as firstX + stepWidth * (dataCount - 1).
     */
    private var dataCount = 0 // 初始聚焦的数据序号（从1开始）

    private var downX = 0f // 按下时的横坐标
    private var downY = 0f // 按下时的纵坐标
    /**
     * Invoked from drawPillars on every draw while a bar is under currentX, so it can fire many
     * times with the same values, including on each animation frame.
     */
    var onValueSelected: ((position: Int, value: Int) -> Unit)? = null // 聚焦日期对应数据柱更改回调
    var onSwipeListener: ((Boolean) -> Unit)? = null // 左右滑动回调，true:向右滑动
    /**
     * Set only on ACTION_DOWN, and true only when the press lands within 60px of the circle's
     * centre on both axes.
     */
    private var dragging = false // 是否可拖拽

    fun setData(dataValues: List<Int>, currentValue: Int, dataCount: Int): StepMonthChart {
        // 赋值
        this.currentValue = currentValue
        this.dataCount = dataCount
        this.dataValues.clear()
        this.dataValues.addAll(dataValues)
        // Before the first layout, stepWidth and firstX are still 0. onSizeChanged recomputes
        // currentX with the real values.
        currentX = stepWidth * (dataCount - 1) + firstX

        // 以数据最大值确定 maxValue，无数据时按 4 计算
        val value = this.dataValues.maxOrNull() ?: 4
        // Worked example: a largest value of 3000 gives 751. That has three digits with top digit
        // 7, so it becomes 800 and maxValue is 3200, labelled 3200, 2400, 1600, 800 and 0.
        var maxCount = value / 4 + 1
        // 获取 maxCount 的最高位数字
        val highDigit = maxCount.toString().substring(0, 1).toInt()
        when (maxCount.toString().length) {
            // One-digit counts 3 and 4 round to 5, and 6 to 9 round to 10. 1, 2 and 5 stay as they
            // are. With no data, value is 4, maxCount is 2 and maxValue is 8. Counts longer than
            // six digits are left unrounded.
            1 -> when (maxCount) {
                9 -> maxCount = 10
                8, 7, 6 -> maxCount = 10
                4, 3 -> maxCount = 5
                else -> {}
            }

            2 -> maxCount = (highDigit + 1) * 10
            3 -> maxCount = (highDigit + 1) * 100
            4 -> maxCount = (highDigit + 1) * 1000
            5 -> maxCount = (highDigit + 1) * 10000
            6 -> maxCount = (highDigit + 1) * 100000
        }

        // 最多有 5 根基准线
        this.maxValue = 4 * maxCount

        // 添加7天1个月
        val day = ConfigHolder.dayCount()
        xLabels.clear()
        // The range is inclusive. A label is added for each i divisible by 7, showing i + 1 padded
        // to two digits. For 30 this yields 01, 08, 15, 22 and 29, one per seven bars.
        for(i in 0..day){
            if(i%7 ==0){
                xLabels.add(if(i + 1 < 10) "0${i+1}" else "${i+1}")
            }
        }
        // Re-runs the layout maths so firstX, lastX and stepWidth match the new labels and data
        // size. Before the first measure viewWidth is 0, so this is skipped.
        if (viewWidth > 0) onSizeChanged(width, height, width, height)
        // 添加动画
        startAnimator()
        return this
    }

    // 柱子生长动画
    private var animDuration = 500L
    private var animator: ValueAnimator? = null
    private var animFraction = 0f // 动画变化率
    /**
     * Each call builds a new animator that moves animFraction from 0 to 1 over animDuration with
     * ease-in-out. Every frame posts a redraw, so the bars grow from the bottom grid line.
     */
    private fun startAnimator() {
        animator = ValueAnimator.ofObject(FloatEvaluator(), 0f, 1f)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener { animation ->
            animFraction = animation.animatedValue as Float
            postInvalidate()
        }
        animator?.duration = animDuration
        animator?.start()
    }

    /**
     * Called from init, so every lateinit paint exists before the first draw. paintRound and
     * paintBessel are declared further down but are assigned here.
     */
    private fun initPaints() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeWidth = 1f
        paintLine.color = context.getColor(R.color.e6e6e6_2e2e2e)

        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f

        paintXText = Paint()
        paintXText.isAntiAlias = true
        paintXText.strokeWidth = 1f
        paintXText.textSize = DisplayUtils.spToPx(12f)
        paintXText.textAlign = Paint.Align.CENTER
        paintXText.color = context.getColor(R.color.font_color_2)

        paintYText = Paint()
        paintYText.isAntiAlias = true
        paintYText.textSize = DisplayUtils.spToPx(12f)
        paintYText.strokeWidth = 1f
        paintYText.textAlign = Paint.Align.RIGHT
        paintYText.color = context.getColor(R.color.secondary_666666_808080)

        paintDataText = Paint()
        paintDataText.isAntiAlias = true
        paintDataText.textSize = DisplayUtils.spToPx(20f)
        paintDataText.strokeWidth = 1f
        paintDataText.textAlign = Paint.Align.RIGHT
        paintDataText.color = context.getColor(R.color.secondary_666666_808080)

        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
        paintPillar.color = context.getColor(R.color.blue_7fbeff) //柱子颜色

        paintRound = Paint()
        paintRound.style = Paint.Style.FILL
        paintRound.isAntiAlias = true
        paintRound.color = context.getColor(R.color.ffffff_6e6e6e) //圆的颜色

        paintBessel = Paint()
        paintBessel.style = Paint.Style.FILL
        paintBessel.isAntiAlias = true
        paintBessel.color = context.getColor(R.color.f2f2f2_1d1d1d) //Bessel颜色
    }

    private lateinit var paintBessel: Paint // 贝塞尔曲线画笔
    private var besselPath: Path // 贝塞尔曲线路径
    private lateinit var paintRound: Paint // 贝塞尔曲线两端的圆画笔
    private var firstX = 0f // 首个坐标点 x 轴位置
    private var lastX = 0f // 最后坐标点 x 轴位置
    /**
     * Sizes both the focus circle and the bump. The bump spans three radii on each side of
     * currentX and peaks 1.25 radii above the baseline.
     */
    private val radius: Float = DisplayUtils.dpToPx(12f)
    private val leftControlPoint = Point()
    private val peakPoint = Point()
    private val leftHandlePoint = Point()
    private val rightHandlePoint = Point()
    private var centerPoint = Point()
    private val rightControlPoint = Point()
    private val leftInnerPoint = Point()
    private val rightInnerPoint = Point()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 使用软件绘制图层
        besselPath = Path()
        initPaints()
        padding = DisplayUtils.dpToPx(20f)
        maxValue = 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        /* y 轴区间是从 maxValue 到 0，平均分成4份*/
        unitHeight = viewHeight / 9
        // Reads the first label, if any. setData runs this again once labels exist.
        firstX = padding + paintXText.measureText(xLabels.getOrElse(0) { "" }) // padding + x 轴文字宽度
        // The right end of the bar area subtracts 2.5 times the first label's width, measured with
        // the y-label paint, to leave room for the right-aligned grid values.
        lastX = viewWidth - padding - paintYText.measureText(xLabels.getOrElse(0) { "" }) * 2.5f
        // 预留一部分空间
        stepWidth = (lastX - firstX - 30) / (dataValues.size - 1) // 相邻柱状图间的宽度
        currentX = stepWidth * (dataCount - 1) + firstX
        // A week of bars, so x label i lines up with bar 7i, which is the day 7i + 1 it shows.
        weekWidth = stepWidth * 7
    }

    /** 重写 dispatchTouchEvent 方法  */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 禁止左右滑动时被父控件拦截导致无法响应
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // The circle's centre is taken as (currentX, unitHeight * 8). Presses farther than
                // 60px from it start a tap or swipe instead of a drag.
                dragging = abs(event.x - currentX) < 60f && abs(event.y - unitHeight * 8) < 60f
            }

            // The focus follows the finger only while horizontal travel from the press exceeds
            // vertical travel.
            MotionEvent.ACTION_MOVE -> if (Math.abs(event.y - downY) < Math.abs(event.x - downX) && dragging) {
                currentX = event.x
                invalidate()
            }

            // On release the focus is clamped to [firstX, lastX] and then snapped to any bar
            // within half a step. At lastX it is 30px from the last bar, so it snaps only when
            // stepWidth exceeds 60.
            MotionEvent.ACTION_UP -> if (dragging) {
                if (currentX < firstX) {
                    currentX = firstX
                    invalidate()
                }
                if (currentX > lastX) {
                    currentX = lastX
                    invalidate()
                }
                for (i in dataValues.indices) {
                    val pillarXEnd = firstX + stepWidth * i
                    if (abs(pillarXEnd - currentX) < stepWidth / 2) {
                        currentX = pillarXEnd
                        invalidate()
                    }
                }
            } else {
                // 其他情况，包括左右滑动
                if (abs(event.x - downX) > stepWidth) {
                    // 滑动距离超过一个柱间距时触发左右滑动回调
                    onSwipeListener?.invoke(event.x > downX)
                } else {
                    // A short tap moves the focus to the bar within half a step of the tap. A tap
                    // between bars leaves currentX unchanged.
                    for (i in dataValues.indices) {
                        val pillarXEnd = firstX + stepWidth * i
                        // Each bar matches within half a step.
                        if (abs(pillarXEnd - event.x) < stepWidth / 2) {
                            currentX = pillarXEnd
                            invalidate()
                        }
                    }
                }
            }

            else -> {}
        }
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        return true
    }

    /**
     * Focus x position in pixels. It drives the highlighted bar, the gradient marker, the bump and
     * circle, and which week label is bolded.
     */
    private var currentX = 0f
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters. The band fill covers everything below the bump's curve, so it is drawn
        // after the bars and marker, and the x labels come last so the bump's peak does not hide
        // them.
        drawYAxis(canvas)
        drawGradientLine(canvas)
        drawPillars(canvas)
        drawBessel(canvas)
        drawXLabels(canvas)
    }

    /**
     * @description 绘制Bessel
     */
    private fun drawBessel(canvas: Canvas) {
        // Point coordinates are truncated to Int. The bump runs from currentX - 3r to currentX +
        // 3r on the baseline, with the peak 1.25r above it.
        leftControlPoint[(currentX - radius * 3).toInt()] = (unitHeight * 8).toInt()
        peakPoint[currentX.toInt()] = (unitHeight * 8 - radius - radius / 4).toInt()
        // centerPoint now refers to the same Point object as peakPoint, so leftInnerPoint is
        // derived from the peak.
        centerPoint = peakPoint
        rightControlPoint[(currentX + radius * 3).toInt()] = (unitHeight * 8).toInt()
        leftHandlePoint[(leftControlPoint.x + radius + radius / 4).toInt()] = leftControlPoint.y
        // Handles at peak.x - r and peak.x + r at peak height give a flat top. The outer handles
        // 1.25r in from each end sit on the baseline, so the curve leaves it smoothly.
        rightHandlePoint[(peakPoint.x - radius * 2 + radius).toInt()] =
            peakPoint.y
        leftInnerPoint[(centerPoint.x + radius * 2 - radius).toInt()] = centerPoint.y
        rightInnerPoint[(rightControlPoint.x - radius - radius / 4).toInt()] =
            rightControlPoint.y
        besselPath.reset()
        besselPath.moveTo(0f, unitHeight * 8)
        besselPath.lineTo(leftControlPoint.x.toFloat(), leftControlPoint.y.toFloat())
        besselPath.cubicTo(
            leftHandlePoint.x.toFloat(), leftHandlePoint.y.toFloat(),
            rightHandlePoint.x.toFloat(), rightHandlePoint.y.toFloat(),
            peakPoint.x.toFloat(), peakPoint.y.toFloat()
        )
        besselPath.cubicTo(
            leftInnerPoint.x.toFloat(), leftInnerPoint.y.toFloat(),
            rightInnerPoint.x.toFloat(), rightInnerPoint.y.toFloat(),
            rightControlPoint.x.toFloat(), rightControlPoint.y.toFloat()
        )
        //接着下面的坐标
        besselPath.lineTo(viewWidth, unitHeight * 8)
        //闭合
        besselPath.lineTo(viewWidth, viewHeight)
        // Closing along the bottom edge fills the whole region below the curve rather than just
        // stroking it.
        besselPath.lineTo(0f, viewHeight)
        besselPath.close()
        canvas.drawPath(besselPath, paintBessel)
        // The circle is centred 5px below the baseline, so its top half pokes up into the bump.
        canvas.drawCircle(currentX, unitHeight * 8 + 5, radius, paintRound)

    }

    /**
     * @description 绘制步数标签
     * @param canvas 画布
     */
    private fun drawDataLabel(canvas: Canvas, dataValue: Int) {
        // 获取dataValue对应文字宽度
        val dataValueWidth = paintDataText.measureText(dataValue.toString()+context.getString(R.string.common_step))
        // The text is right-aligned at the midpoint plus half its width, which centres it
        // horizontally with its baseline on row 1.
        canvas.drawText(
            dataValue.toString()+context.getString(R.string.common_step),
            viewWidth / 2 + dataValueWidth / 2,
            unitHeight,
            paintDataText
        )
    }

    /**
     * @description 绘制渐变色指示线
     * @param canvas 画布
     */
    private fun drawGradientLine(canvas: Canvas) {
        // Rebuilt on every draw because it is anchored at currentX. The parsed middle color peaks
        // halfway between row 1 and row 8 and fades to white at both ends.
        val shader = LinearGradient(
            currentX,
            unitHeight,
            currentX,
            unitHeight * 8,
            intArrayOf(
                context.getColor(R.color.white),
                Color.parseColor("#FF8145"),
                context.getColor(R.color.white),
            ),
            null,
            Shader.TileMode.MIRROR
        )
        paintGradientLine.setShader(shader)
        // unitHeight is 0 until the first layout, and then the marker is not drawn.
        if (unitHeight > 0) {
            canvas.drawLine(
                currentX, unitHeight, currentX, unitHeight * 8, paintGradientLine
            )
        }
    }

    /**
     * @description 绘制数据柱
     * @param canvas 画布
     */
    private fun drawPillars(canvas: Canvas) {
        for (i in dataValues.indices) {
            // The bounds are strict, so a focus exactly halfway between two bars highlights
            // neither.
            if (currentX < (firstX + stepWidth * i + stepWidth / 2) && currentX > (firstX + stepWidth * i - stepWidth / 2)) {
                paintPillar.setColor(context.getColor(R.color.blue_007dff))
                // 数据选中回调
                onValueSelected?.invoke(i, dataValues[i])
                drawDataLabel(canvas, dataValues[i])
            } else {
                paintPillar.setColor(context.getColor(R.color.blue_7fbeff))
            }
            // Zero values get no bar. The bottom stays on row 6, and the top rises from there by
            // value / maxValue * animFraction of four rows. For example, 1600 of 3200 at full
            // animation tops out at row 4.
            if (dataValues[i] > 0) {
                canvas.drawRoundRect(
                    RectF(
                        firstX + stepWidth * i - 12,
                        unitHeight * 2 + (4 * unitHeight * (1 - dataValues[i].toFloat() / maxValue * animFraction)),
                        firstX + stepWidth * i + 12,
                        unitHeight * 6
                    ), 20f, 20f, paintPillar
                )
            }
        }
    }

    /**
     * @description 绘制X轴标签
     * @param canvas 画布
     */
    private fun drawXLabels(canvas: Canvas) {
        for (i in xLabels.indices) {
            /*当前标签的x坐标*/
            val xLine = firstX + weekWidth * i
            /*当前标签x坐标与焦点的距离*/
            val weekDistance = abs(xLine - currentX)
            var y = unitHeight * 8 - DisplayUtils.dpToPx(10f)
            // Within half a week of the focus, a label is bolded and lifted by up to 10dp, scaled
            // by closeness. At distance 0 it gets the full 10dp, and at half a week 5dp.
            if (weekDistance < weekWidth / 2) {
                paintXText.setTypeface(Typeface.DEFAULT_BOLD)
                y -= DisplayUtils.dpToPx(10f) * (1 - weekDistance / weekWidth)
            } else {
                // The typeface is stored on the shared paint, so each label must reset it.
                paintXText.setTypeface(Typeface.DEFAULT)
            }
            canvas.drawText(xLabels[i], xLine, y, paintXText)
        }
    }

    /**
     * @description 绘制坐标轴
     * @param canvas 画布
     */
    private fun drawYAxis(canvas: Canvas) {
        // 聚焦线条对应的y坐标
        val focusLineY = unitHeight * 2 + ((4 * unitHeight) * (1 - currentValue.toFloat() / maxValue))
        // Five grid lines on rows 2 to 6. Since maxValue is a multiple of 4 after setData, the
        // labels step evenly from maxValue down to 0.
        for (i in 0..4) {
            canvas.drawLine(
                padding,
                unitHeight * (i + 2),
                viewWidth - padding,
                unitHeight * (i + 2),
                paintLine
            )
            paintYText.setColor(context.getColor(R.color.secondary_666666_808080))
            // 如果聚焦线与正常刻度线X轴文字重叠的话不画正常刻度线文字
            if (abs(focusLineY - unitHeight * (i + 2)) > 25) {
                canvas.drawText(
                    (maxValue - maxValue / 4 * i).toString(),
                    viewWidth - padding,
                    unitHeight * (i + 2) - 10f,
                    paintYText
                )
            }
        }
        // currentValue changes only through setData, so this line stays put while the focus moves.
        // It uses the same height formula as a fully grown bar.
        if (currentValue > 0) {
            paintPillar.setColor(context.getColor(R.color.blue_7fbeff))
            canvas.drawLine(padding, focusLineY, viewWidth - padding, focusLineY, paintPillar)
            // 渲染聚焦线文字
            paintYText.setColor(context.getColor(R.color.blue_7fbeff))
            canvas.drawText(
                currentValue.toString(),
                viewWidth - padding,
                focusLineY - 10f,
                paintYText
            )
        }
    }
}
