/*
 * Draws a rounded track that fills the whole view. Over it goes a rounded bar whose width is
 * progress percent of the view width, shaded by a horizontal gradient from progressColorStart to
 * progressColorEnd. The constructor reads values from the CustomProgressBar styleable, and each
 * setter stores a value and invalidates.
 */
package com.evritix.zrun.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evritix.zrun.R;

import kotlin.ranges.RangesKt;

public final class RoundCornerProgressBar extends View {
    public final Paint trackPaint;
    public final Paint progressPaint;
    /**
     * A value from XML is used as given; only setProgress clamps it to 0..100.
     */
    public float progress;      // 当前进度（0-100）
    public int progressColorStart = Color.BLUE;
    public int progressColorEnd = Color.CYAN;
    public int backgroundColor = Color.LTGRAY;
    public float cornerRadius = 20f;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomProgressBar, 0, 0);
        try {
            progress = a.getFloat(R.styleable.CustomProgressBar_progress, 0);
            progressColorStart = a.getColor(R.styleable.CustomProgressBar_progressColorStart, Color.BLUE);
            progressColorEnd = a.getColor(R.styleable.CustomProgressBar_progressColorEnd, Color.CYAN);
            backgroundColor = a.getColor(R.styleable.CustomProgressBar_backgroundColor, Color.LTGRAY);
            cornerRadius = a.getDimension(R.styleable.CustomProgressBar_cornerRadius, 20f);
        } finally {
            a.recycle();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制圆角背景
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // The color is set on every draw, so setBackgroundColor takes effect at the next redraw.
        trackPaint.setColor(backgroundColor);
        canvas.drawRoundRect(
                0, 0,
                viewWidth,
                viewHeight,
                cornerRadius,
                cornerRadius,
                trackPaint
        );

        // 绘制渐变进度
        float progressWidth = viewWidth * (progress / 100);
        // A 300px wide view at progress 40 gives a 120px bar. The gradient spans only that filled
        // width, so the whole start-to-end color change shows at any progress. It is rebuilt on
        // each draw because the width changes.
        LinearGradient gradient = new LinearGradient(
                0, 0, progressWidth, 0,
                progressColorStart,
                progressColorEnd,
                Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradient);

        canvas.drawRoundRect(
                0, 0,
                progressWidth,
                viewHeight,
                cornerRadius,
                cornerRadius,
                progressPaint
        );
    }

    /**
     * Overrides the View method to set only the track color; the View's own background is left
     * unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public final void setProgress(float progress) {
        this.progress = RangesKt.coerceIn(progress, 0f, 100f);
        invalidate();
    }
}
