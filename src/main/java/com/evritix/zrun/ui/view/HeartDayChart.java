/*
 * Draws a one-day heart rate chart: five grid rows labelled 220 down to 40 bpm, a polyline with
 * gradient shading across 24 hours of minute-indexed records, and a draggable cursor marked by a
 * vertical gradient line and a bump with a knob under the plot. onSizeChanged derives the layout
 * metrics (row height, plot bounds, pixels per minute) that every draw method and the touch
 * handler read, so positions are only meaningful after it has run. setData and setRest change the
 * shared state and request a redraw, and onDraw then paints grid, segments, cursor line, bump and
 * x labels in that order. Touch events move or snap cursorX, the next draw reports the record
 * under it through onPointSelected, and swipes that miss the knob go to onTouchToggle.
 */
package com.evritix.zrun.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import adapter.DisplayUtils;
import adapter.ProtocolBits;

import app.entity.HeartRateEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.evritix.zrun.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Vertical layout is counted in rows of viewHeight / 8: grid lines on rows 1 to 5, x labels just
 * above row 7, and the cursor bump rising from row 7 with the fill below it.
 */
public final class HeartDayChart extends View {

    public Paint paintLine;
    public Paint paintGradientLine;
    public Paint paintXText;
    public Paint paintYText;
    public Paint paintPolyline;
    public Paint paintPolyShadow;
    public Paint paintRound;
    public Paint paintBessel;
    /**
     * X轴文字
     */
    public String[] xLabels;
    /**
     * 心率值
     */
    public Integer[] yLabels;
    /**
     * y轴左边距离
     */
    public final float marginLeft;
    /**
     * 游标x坐标
     */
    public float cursorX;
    /**
     * 游标圆半径
     */
    public final float labelPadding;
    /**
     * 曲线点
     */
    public final Point leftPeak, cursorPoint, leftControl1, leftControl2, rightControl1, rightControl2, rightPoint;
    /**
     * drawCurve reassigns this to the same object as cursorPoint, so after the first draw both
     * names refer to one point.
     */
    public Point currentPoint;
    /**
     * 整个View的高度和宽度
     */
    public float viewHeight, viewWidth;
    /**
     * 单行高度
     */
    public float rowHeight;
    /**
     * 数据
     */
    public List<HeartRateEntity> records;
    /**
     * 心率参数
     */
    public int currentHeartRate;
    /**
     * 分钟
     */
    public int currentMinute;
    /**
     * 阴影路径
     */
    public Path shadowPath;
    /**
     * 曲线路径
     */
    public Path curvePath;
    /**
     * 第一个x轴字符串位置
     */
    public float plotLeft;
    /**
     * 最后一个x轴字符串位置
     */
    public float plotRight;
    /**
     * x轴字符串间距
     */
    public float labelSpacing;
    /**
     * 每分钟间距
     */
    public float minuteWidth;

    /**
     * In rest mode the polyline turns grey, the cursor highlight and onPointSelected are skipped,
     * and currentHeartRate is drawn as a red horizontal line with its own y label.
     */
    public boolean rest;

    public HeartDayChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        xLabels = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        // Grid labels from top to bottom, 45 bpm apart; the mapping y = rowHeight * 5 - (bpm - 40)
        // / 45 * rowHeight puts 40 on row 5 and 220 on row 1, so rates outside 40 to 220 land
        // beyond the grid rows.
        yLabels = new Integer[]{220, 175, 130, 85, 40};
        records = new ArrayList<>();
        // Base unit for the knob radius and for the width and height of the bump in drawCurve.
        labelPadding = DisplayUtils.dpToPx(12);
        leftPeak = new Point();
        cursorPoint = new Point();
        leftControl1 = new Point();
        leftControl2 = new Point();
        currentPoint = new Point();
        rightPoint = new Point();
        rightControl1 = new Point();
        rightControl2 = new Point();
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPath = new Path();
        curvePath = new Path();
        initPaints();
        this.marginLeft = DisplayUtils.dpToPx(20);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones: the bump from drawCurve covers everything below row
        // 7, and the x labels come last so they stay visible on top of it.
        super.onDraw(canvas);
        // 画横线和Y轴文字
        drawYLabels(canvas);
        // 画折线
        drawSegments(canvas);
        // 画到达线
        drawCursorGradient(canvas);
        // 画游标处的贝塞尔曲线
        drawCurve(canvas);
        // 画X轴文字
        drawXLabels(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        rowHeight = viewHeight / 8;

        plotLeft = marginLeft + paintXText.measureText(xLabels[0]) / 2;
        // The right edge keeps 1.5 times the width of the widest y label free, since those labels
        // are right-aligned at viewWidth - marginLeft.
        plotRight = viewWidth - marginLeft - paintYText.measureText(String.valueOf(yLabels[0])) * 1.5f;
        // Five labels leave four six-hour gaps, so one gap holds 360 minutes; with plotLeft 50 and
        // plotRight 770, labelSpacing is 180 and minuteWidth 0.5, putting minute 720 at x 410,
        // under the 12:00 label.
        labelSpacing = (plotRight - plotLeft) / (xLabels.length - 1);
        minuteWidth = labelSpacing / 360f;

        // The cursor starts on the pixel of currentMinute, using the metrics just computed.
        cursorX = minuteWidth * currentMinute + plotLeft;
    }

    public final void initPaints() {
        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(1);
        paintLine.setColor(getContext().getColor(R.color.e6e6e6_2e2e2e));

        paintGradientLine = new Paint();
        paintGradientLine.setStyle(Paint.Style.STROKE);
        paintGradientLine.setStrokeWidth(2);

        paintPolyShadow = new Paint();
        paintPolyShadow.setStyle(Paint.Style.FILL);

        paintXText = new Paint();
        paintXText.setAntiAlias(true);
        paintXText.setStrokeWidth(1);
        paintXText.setTextSize(DisplayUtils.spToPx(12));
        paintXText.setTextAlign(Paint.Align.CENTER);
        paintXText.setColor(getContext().getColor(R.color.font_color_2));

        paintYText = new Paint();
        paintYText.setAntiAlias(true);
        paintYText.setTextSize(DisplayUtils.spToPx(12));
        paintYText.setStrokeWidth(1);
        paintYText.setTextAlign(Paint.Align.RIGHT);
        paintYText.setColor(getContext().getColor(R.color.secondary_666666_808080));

        paintPolyline = new Paint();
        paintPolyline.setStyle(Paint.Style.FILL);
        paintPolyline.setStrokeWidth(2);
        paintPolyline.setAntiAlias(true);
        paintPolyline.setColor(getContext().getColor(R.color.fc355c_fc3159));

        paintRound = new Paint();
        paintRound.setStyle(Paint.Style.FILL);
        paintRound.setAntiAlias(true);
        paintRound.setColor(getContext().getColor(R.color.ffffff_6e6e6e));

        paintBessel = new Paint();
        paintBessel.setStyle(Paint.Style.FILL);
        paintBessel.setAntiAlias(true);
        paintBessel.setColor(getContext().getColor(R.color.f2f2f2_1d1d1d));
    }

    /**
     * Copies the entries into the view's own list, so later changes to the passed list do not
     * reach the chart; postInvalidate lets this be called off the UI thread, and returning this
     * allows chaining.
     */
    public final HeartDayChart setData(List<HeartRateEntity> value, int currentHeartRate, int currentMinute) {
        this.currentHeartRate = currentHeartRate;
        this.currentMinute = currentMinute;
        this.records.clear();
        this.records.addAll(value);
        postInvalidate();
        return this;
    }

    public final void drawYLabels(Canvas c) {
        // Same rate-to-y mapping as the segments; used only in rest mode.
        final float curY = rowHeight * 5 - ((currentHeartRate - 40) / 45f) * rowHeight;

        for (int i = 0; i < 5; i++) {
            c.drawLine(marginLeft, rowHeight * (i + 1), viewWidth - marginLeft, rowHeight * (i + 1), paintLine);
            // The colour is reset on every row because the rest label below switches the shared
            // paint to red.
            paintYText.setColor(getContext().getColor(R.color.secondary_666666_808080));
            // In rest mode a grid label within 25 px of the current-rate label is skipped so the
            // two do not overlap; at rowHeight 100 a rate of 130 gives curY 300 and hides the 130
            // label.
            if (!rest || Math.abs(curY - rowHeight * (i + 1)) > 25) {
                c.drawText(String.valueOf(this.yLabels[i]), viewWidth - marginLeft, rowHeight * (i + 1) - 10, paintYText);
            }
        }

        if (rest && currentHeartRate > 0) {
            paintYText.setColor(getContext().getColor(R.color.fc355c_fc3159));
            c.drawText(String.valueOf(currentHeartRate), viewWidth - marginLeft, curY - 10, paintYText);
        }
    }

    public final void drawXLabels(Canvas c) {
        int index = 0;
        for (String label : xLabels) {
            float tX = plotLeft + labelSpacing * index++;
            float tY = rowHeight * 7 - 10;
            // Labels within half a spacing of the cursor turn bold and rise by 40 * (1 - distance
            // / labelSpacing) px: 40 px when the cursor sits on the label and 20 px at half a
            // spacing, lifting them above the bump.
            if (Math.abs(tX - cursorX) < labelSpacing / 2) {
                paintXText.setTypeface(Typeface.DEFAULT_BOLD);
                tY -= 40 * (1 - Math.abs(tX - cursorX) / labelSpacing);
            } else {
                paintXText.setTypeface(Typeface.DEFAULT);
            }
            c.drawText(label, tX, tY, paintXText);
        }
    }

    /**
     * Two passes over consecutive record pairs, shading first and lines second, so every line sits
     * on top of all shading; a rate of zero or below breaks the line.
     */
    public final void drawSegments(Canvas c) {
        int index = 0;
        for (HeartRateEntity value : records) {
            long x0 = value.getTime();
            int scale0 = ProtocolBits.ScaleHelper.getMinuteOfDay(x0);
            // Each record is paired with the next; the last record only serves as an end point.
            if (index < records.size() - 1) {
                long x1 = records.get(index + 1).getTime();
                int scale1 = ProtocolBits.ScaleHelper.getMinuteOfDay(x1);
                int y0 = value.getHrValue();
                float cx0 = plotLeft + scale0 * minuteWidth;
                float cy0 = rowHeight * 5 - ((y0 - 40) / 45f) * rowHeight;
                float cx1 = plotLeft + scale1 * minuteWidth;
                float cy1 = rowHeight * 5 - ((records.get(index + 1).getHrValue() - 40) / 45f) * rowHeight;
                if (y0 > 0) {
                    if (records.get(index + 1).getHrValue() > 0) {
                        drawShadowSegment(cx0, cy0, cx1, cy1, c);
                    } else if (index != 0 && records.get(index - 1).getHrValue() <= 0) {
                        drawShadowSegment(cx0 - 4, cy0, cx0 + 4, cy0, c);
                    } else if (index == 0) {
                        drawShadowSegment(cx0 - 4, cy0, cx0 + 4, cy0, c);
                    }
                }
            }
            index++;
        }
        index = 0;
        // Set once before the loop; the highlight below switches it only outside rest mode, where
        // red is also the base colour.
        paintPolyline.setColor(getContext().getColor(rest ? R.color.cccccc_656565 : R.color.fc355c_fc3159));
        for (HeartRateEntity value : records) {
            long x0 = value.getTime();
            int scale0 = ProtocolBits.ScaleHelper.getMinuteOfDay(x0);
            int y0 = value.getHrValue();
            if (index < records.size() - 1) {
                long x1 = records.get(index + 1).getTime();
                int scale1 = ProtocolBits.ScaleHelper.getMinuteOfDay(x1);

                float cx0 = plotLeft + scale0 * minuteWidth;
                float cy0 = rowHeight * 5 - ((y0 - 40) / 45f) * rowHeight;
                float cx1 = plotLeft + scale1 * minuteWidth;
                float cy1 = rowHeight * 5 - ((records.get(index + 1).getHrValue() - 40) / 45f) * rowHeight;
                if (y0 > 0) {
                    if (records.get(index + 1).getHrValue() > 0) {
                        c.drawLine(cx0, cy0, cx1, cy1, paintPolyline);
                    } else if (index == 0 || records.get(index - 1).getHrValue() <= 0) {
                        c.drawCircle(cx0, cy0, 4, paintPolyline);
                    }
                    // Exact float equality holds because snapping in onTouchEvent copies cx0,
                    // built by the same expression, into cursorX; a cursor left between points
                    // highlights nothing.
                    if (cursorX == cx0 && !rest) {
                        paintPolyline.setColor(getContext().getColor(R.color.f7f7f7_191919));
                        c.drawCircle(cx0, cy0, 10, paintPolyline);
                        paintPolyline.setColor(getContext().getColor(R.color.fc355c_fc3159));
                        c.drawCircle(cx0, cy0, 7, paintPolyline);
                    }
                }
                // Fires from inside drawing, with the record's minute of day and rate, on every
                // redraw while the cursor sits on that record, even when the rate is not positive.
                if (cursorX == cx0 && !rest && onPointSelected != null) {
                    onPointSelected.invoke(scale0, y0);
                }
            }
            index++;
        }

        // The rest line spans the full grid width, not just the plot, at the current rate's
        // height.
        if (rest && currentHeartRate > 0) {
            paintPolyline.setColor(getContext().getColor(R.color.fc355c_fc3159));
            float cx0 = marginLeft;
            float cy0 = rowHeight * 5 - ((currentHeartRate - 40) / 45f) * rowHeight;
            float cx1 = viewWidth - marginLeft;
            float cy1 = rowHeight * 5 - ((currentHeartRate - 40) / 45f) * rowHeight;
            c.drawLine(cx0, cy0, cx1, cy1, paintPolyline);
        }
    }

    /**
     * 在当前曲折线下画渐变阴影
     */
    public final void drawShadowSegment(float startX, float startY, float stopX, float stopY, Canvas c) {
        // Closed quadrilateral from the row-7 baseline up to the segment and back down, so the
        // fill covers the area under the line.
        shadowPath.reset();
        shadowPath.moveTo(startX, rowHeight * 7);
        shadowPath.lineTo(startX, startY);
        shadowPath.lineTo(stopX, stopY);
        shadowPath.lineTo(stopX, rowHeight * 7);
        shadowPath.lineTo(startX, rowHeight * 7);
        shadowPath.close();
        // The gradient top follows the value CollectionsKt.maxOrNull returns from all record rates, so every shadow
        // segment shares one gradient span; with no records it falls back to the 40 bpm row.
        List<Integer> array = new ArrayList<>(records.size());
        for (HeartRateEntity record : records) {
            array.add(record.getHrValue());
        }
        Integer topValue = CollectionsKt.maxOrNull(array);
        float top = rowHeight * 5 - rowHeight * (topValue != null ? (topValue - 40) / 45f : 0f);
        float bottom = rowHeight * 7;
        // Fades from the top colour (grey in rest mode) at the highest rate down to the second
        // colour at the baseline.
        @SuppressLint("DrawAllocation") LinearGradient gradient = new LinearGradient(0, top, 0, bottom,
                new int[]{
                        getContext().getColor(rest ? R.color.f1f1f1_1e1e1e : R.color.heart_pink_20),
                        getContext().getColor(R.color.heart_pink_0)
                }, null, Shader.TileMode.MIRROR);
        paintPolyShadow.setShader(gradient);
        c.drawPath(shadowPath, paintPolyShadow);
    }

    /**
     * 在游标位置画贝塞尔曲线凸起和圆点
     */
    public final void drawCurve(Canvas c) {
        // leftPeak and rightPoint sit on row 7, three labelPadding units either side of the
        // cursor; with labelPadding 36 px the bump spans 216 px and cursorPoint rises 45 px (1.25
        // units). Point truncates every coordinate to int.
        leftPeak.set((int) (this.cursorX - labelPadding * 3), (int) (rowHeight * 7));
        cursorPoint.set((int) cursorX, (int) (rowHeight * 7 - labelPadding - labelPadding / 4));
        currentPoint = cursorPoint;
        rightPoint.set((int) (this.cursorX + labelPadding * 3), (int) (rowHeight * 7));
        // Outer control points stay on the baseline 1.25 units inward, inner ones sit at peak
        // height one unit from the cursor, giving a smooth shoulder at base and top.
        leftControl1.set((int) (leftPeak.x + labelPadding + labelPadding / 4), leftPeak.y);
        leftControl2.set((int) (cursorPoint.x - labelPadding * 2 + labelPadding), cursorPoint.y);
        rightControl1.set((int) (currentPoint.x + labelPadding * 2 - labelPadding), currentPoint.y);
        rightControl2.set((int) (rightPoint.x - labelPadding - labelPadding / 4), rightPoint.y);
        curvePath.reset();
        // The outline runs along row 7 across the whole width with the bump in it, then closes
        // along the bottom of the view, so the fill hides everything below row 7.
        curvePath.moveTo(0, rowHeight * 7);
        curvePath.lineTo(leftPeak.x, leftPeak.y);
        curvePath.cubicTo(leftControl1.x, leftControl1.y,
                leftControl2.x, leftControl2.y,
                cursorPoint.x, cursorPoint.y);
        curvePath.cubicTo(rightControl1.x, rightControl1.y,
                rightControl2.x, rightControl2.y,
                rightPoint.x, rightPoint.y);
        curvePath.lineTo(viewWidth, rowHeight * 7);
        curvePath.lineTo(viewWidth, viewHeight);
        curvePath.lineTo(0, viewHeight);
        curvePath.close();
        c.drawPath(curvePath, paintBessel);
        // The knob has radius labelPadding and is centred 5 px below row 7, inside the filled
        // area.
        c.drawCircle(cursorX, rowHeight * 7 + 5, labelPadding, paintRound);
    }

    public final void drawCursorGradient(Canvas c) {
        // The colours run white, orange, white from row 1 to row 6, so the line is strongest at
        // mid-height and fades at both ends.
        LinearGradient gradient = new LinearGradient(cursorX, rowHeight,
                cursorX, rowHeight * 6,
                new int[]{
                        getContext().getColor(R.color.white),
                        Color.parseColor("#FF8145"),
                        getContext().getColor(R.color.white)
                }, null, Shader.TileMode.MIRROR);

        paintGradientLine.setShader(gradient);
        // rowHeight stays 0 until onSizeChanged runs, so nothing is drawn before layout.
        if (rowHeight > 0) {
            c.drawLine(cursorX, rowHeight, cursorX, rowHeight * 6, paintGradientLine);
        }
    }

    /**
     * Receives the minute of day and rate of the record under the cursor; called from
     * drawSegments.
     */
    public Function2<? super Integer, ? super Integer, Unit> onPointSelected;

    public float touchDownX, touchDownY;
    public boolean dragging;
    /**
     * Receives true for a rightward swipe and false for a leftward one, when a gesture that did
     * not start on the knob moves farther than the touch slop.
     */
    public Function1<? super Boolean, Unit> onTouchToggle;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Dragging starts only when the press lands within 60 px of the knob centre
                // (cursorX, row 7) on both axes.
                dragging = Math.abs(event.getX() - cursorX) < 60 && Math.abs(event.getY() - rowHeight * 7) < 60;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only mostly horizontal moves shift the cursor; it follows the finger unclamped
                // until release.
                if (Math.abs(event.getY() - touchDownY) < Math.abs(event.getX() - touchDownX)) {
                    if (dragging) {
                        cursorX = event.getX();
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // 拖动结束后限制在范围内并吸附到最近的数据点
                    if (cursorX < plotLeft) {
                        cursorX = plotLeft;
                        invalidate();
                    }
                    if (cursorX > plotRight) {
                        cursorX = plotRight;
                        invalidate();
                    }
                    for (HeartRateEntity value : records) {
                        long x0 = value.getTime();
                        int scale0 = ProtocolBits.ScaleHelper.getMinuteOfDay(x0);
                        float cx0 = plotLeft + scale0 * minuteWidth;
                        if (Math.abs(cx0 - cursorX) < minuteWidth / 2) {
                            cursorX = cx0;
                            invalidate();
                        }
                    }
                } else if (Math.abs(event.getX() - touchDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (onTouchToggle != null) {
                        onTouchToggle.invoke(event.getX() > touchDownX);
                    }
                } else {
                    // Anything shorter is a tap: the cursor jumps to a record under the finger, or
                    // stays put if none lies within half a minute.
                    for (HeartRateEntity value : records) {
                        long x0 = value.getTime();
                        int scale0 = ProtocolBits.ScaleHelper.getMinuteOfDay(x0);
                        float cx0 = plotLeft + scale0 * minuteWidth;
                        if (Math.abs(cx0 - event.getX()) < minuteWidth / 2) {
                            cursorX = cx0;
                            invalidate();
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true;
    }

    /**
     * Only changes the mode and requests a redraw; cursor and data stay as they are.
     */
    public final void setRest(boolean rest) {
        this.rest = rest;
        this.postInvalidate();
    }
}
