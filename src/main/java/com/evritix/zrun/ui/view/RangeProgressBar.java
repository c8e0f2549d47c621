/*
 * Draws a horizontal bar that fills the part between startProgress and endProgress on a min..max
 * scale, with numeric tick labels underneath. The constructor reads attributes from XML once, and
 * initPaints copies them into the paints. onSizeChanged then sets the bar rectangle and the label
 * baseline that onDraw needs. Drawing goes background, filled segment, border, then labels. The
 * setters only store values and call invalidate, so a color, width or size field changed directly
 * shows only after initPaints runs.
 */
package com.evritix.zrun.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evritix.zrun.R;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import adapter.DisplayUtils;

public final class RangeProgressBar extends View {
    // 属性
    public int max = 200;
    /**
     * Not read from XML, so it stays 0 until setRange is called.
     */
    public int min; // 最小值
    public int startProgress = 0;
    public int endProgress = 0;
    public int backgroundColor = Color.GRAY;
    /**
     * 进度条颜色
     */
    public int progressColor = Color.BLUE;
    public int borderColor = Color.BLACK;
    /**
     * These field initializers can call getResources because the View super constructor has
     * already run. readAttributes then overwrites these defaults.
     */
    public float borderWidth = dpToPx(2);
    public float cornerRadius = dpToPx(8);
    public int textColor = Color.BLACK;
    public float textSize = dpToPx(12);
    public int textInterval = 50;

    /**
     * 边框画笔
     */
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 背景画笔
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 进度条画笔
     */
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar rectangle in pixels, set in onSizeChanged and read by both draw methods.
     */
    public final RectF bounds = new RectF();
    public float textBaseline;
    public final float textGap = dpToPx(4);

    //构造器
    public RangeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes must be read before initPaints, which copies the colors and sizes into the
        // paints.
        readAttributes(attrs);
        initPaints();
    }

    /**
     * 创建圆角路径
     *
     * @param vRectF 创建的范围
     * @param radius 圆角大小
     */
    public final Path createRoundPath(RectF vRectF, float[] radius) {
        Path vPath = new Path();
        vPath.addRoundRect(vRectF, radius, Path.Direction.CW);
        return vPath;
    }

    /**
     * 计算进度条各角的圆角半径
     */
    private float[] getProgressCornerRadii() {
        // Path.addRoundRect takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. So the left corners round only when startProgress is 0, and the right
        // corners only when endProgress equals max. A segment inside the track keeps square ends.
        return new float[]{
                startProgress == 0 ? cornerRadius : 0.0F,
                startProgress == 0 ? cornerRadius : 0.0F,
                endProgress == max ? cornerRadius : 0.0F,
                endProgress == max ? cornerRadius : 0.0F,
                endProgress == max ? cornerRadius : 0.0F,
                endProgress == max ? cornerRadius : 0.0F,
                startProgress == 0 ? cornerRadius : 0.0F,
                startProgress == 0 ? cornerRadius : 0.0F
        };
    }

    public final void drawProgress(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        //强制计算范围
        final float start = bounds.left + (startProgress - min) / (float) (max - min) * bounds.width();
        final float end = bounds.left + (endProgress - min) / (float) (max - min) * bounds.width();
        // When start equals end, only the background and border are drawn.
        if (end > start) {
            final RectF rectF = new RectF(start, bounds.top, end, bounds.bottom);
            final float[] corners = getProgressCornerRadii();
            final Path path = createRoundPath(rectF, corners);
            canvas.drawPath(path, progressPaint);
        }
        // The border is stroked last so it covers the edges of the fill.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
    }

    /**
     * The width of a three-digit label keeps the last centered label from running past the right
     * edge.
     */
    public final void drawLabels(Canvas canvas) {
        // 测量最大文本宽度（示例使用三位数）
        float maxTextWidth = textPaint.measureText("200");

        int index = 0;
        for (int value : getLabelValues()) {
            // 动态计算中心位置
            float progressRatio = (value - min) / (float) (max - min);
            // Text is center-aligned, so this x is the label's center. With width 400 and a label
            // width of 20, the max value lands at bounds.left + 390. Only the first label is
            // nudged 5dp right.
            float progressCenter = bounds.left +
                    DisplayUtils.dpToPx(index == 0 ? 5 : 0) + // 起始值微调
                    progressRatio * (bounds.width() - maxTextWidth / 2);

            canvas.drawText(String.valueOf(value),
                    progressCenter,
                    textBaseline,
                    textPaint);
            index++;
        }
    }

    public final List<Integer> getLabelValues() {
        List<Integer> values = new ArrayList<>();
        // Steps up from min by textInterval; for example, 0..200 in steps of 60 gives 0, 60, 120,
        // 180.
        for (int i = min; i <= max; i += textInterval) {
            values.add(i);
        }
        // If the steps miss max, max replaces the last step rather than being appended, so 0, 60,
        // 120, 180 becomes 0, 60, 120, 200. distinct and sorted then return unique ascending
        // values.
        if (!Objects.equals(CollectionsKt.lastOrNull(values), max)) {
            values.set(values.size() - 1, max);
        }
        return CollectionsKt.sorted(CollectionsKt.distinct(values));
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RangeProgressBar);
        max = a.getInt(R.styleable.RangeProgressBar_max, 200);
        startProgress = a.getInt(R.styleable.RangeProgressBar_startProgress, 0);
        endProgress = a.getInt(R.styleable.RangeProgressBar_endProgress, 0);
        backgroundColor = a.getColor(R.styleable.RangeProgressBar_backgroundColor, Color.GRAY);
        progressColor = a.getColor(R.styleable.RangeProgressBar_progressColor, Color.BLUE);
        borderColor = a.getColor(R.styleable.RangeProgressBar_borderColor, Color.BLACK);
        borderWidth = a.getDimension(R.styleable.RangeProgressBar_borderWidth, dpToPx(2));
        cornerRadius = a.getDimension(R.styleable.RangeProgressBar_cornerRadius, dpToPx(8));
        textColor = a.getColor(R.styleable.RangeProgressBar_textColor, Color.BLACK);
        textSize = a.getDimension(R.styleable.RangeProgressBar_textSize, dpToPx(12));
        textInterval = a.getInt(R.styleable.RangeProgressBar_textInterval, 50);
        a.recycle();
    }

    /**
     * The parameter order is max then min. The current progress values are not clamped again to
     * the new range.
     */
    public final void setRange(int max, int min) {
        this.max = max;
        this.min = min;
        invalidate();
    }

    /**
     * 设置进度
     *
     * @param start 开始
     * @param end   结束
     */
    public final void setProgress(int start, int end) {
        // start is clamped into min..max and end into start..max, so end is never below start. For
        // example, with 0..200, setProgress(250, 10) gives 200 and 200.
        startProgress = RangesKt.coerceIn(start, min, max);
        endProgress = RangesKt.coerceIn(end, startProgress, max);
        invalidate();
    }

    public final void initPaints() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制
        drawProgress(canvas);
        //绘制标签
        drawLabels(canvas);
    }

    /**
     * Asks for a height of three text sizes plus padding. resolveSize then gives way to an exact
     * parent size, or to a smaller at-most size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度测量
        int height = (int) (getPaddingTop() +
                textSize * 3 +  // 进度条高度(textSize*2) + 标签高度
                getPaddingBottom());
        height = resolveSize(height, heightMeasureSpec);
        // 宽度使用默认测量
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸分配（进度条占70%，文字占30%）
        float progressHeight = (h - getPaddingTop() - getPaddingBottom()) * 0.7f;
        // The bar takes the top 70% of the height inside the padding and leaves 30% for labels. It
        // is inset by borderWidth on each side, so the border stroke, which is centered on the
        // edge, stays inside the view.
        bounds.set(
                getPaddingLeft() + borderWidth,
                getPaddingTop() + borderWidth,
                w - getPaddingRight() - borderWidth,
                getPaddingTop() + progressHeight - borderWidth
        );
        // 计算文字基线位置（进度条下方30%空间）
        float textHeight = (h - getPaddingTop() - getPaddingBottom()) * 0.3f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // FontMetrics.top is negative, so this centers the text's top-to-bottom extent within the
        // 30% band, textGap below the bar.
        textBaseline = bounds.bottom + textGap +
                (textHeight - fm.bottom + fm.top) / 2 - fm.top;
    }

    /**
     * Applies one color to the fill, text and border and leaves the background color as it was.
     * initPaints pushes the new values into the paints.
     */
    public final void setColor(int color) {
        progressColor = color;
        textColor = color;
        borderColor = color;
        initPaints();
        invalidate();
    }


    public final void setTextInterval(int interval) {
        // Labels are recomputed from textInterval on each draw, so invalidate is enough.
        textInterval = interval;
        invalidate();
    }
}
