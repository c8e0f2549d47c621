// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a line chart view that holds its data and axes and draws grid, labels and one polyline per data set.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * The x range is the x axis's minimum/maximum when set, else that of the entries; the y range is
 * the left axis's, likewise. Entries are joined in list order; animateX reveals them left to right.
 */
public class LineChart extends View {
    private LineData mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The flag is only stored: this view handles no touches, unlike the real chart, which pans
     * when dragging is on.
     */
    private boolean mDragEnabled = true;
    private float mPhaseX = 1f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF plot = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(dp(0.5f));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /**
     * The description is kept but never drawn here; the real chart draws its text in a corner when
     * enabled.
     */
    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Reveals the lines from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** {min, max} of the axis: its own when set, else that of the entries' x (or y). */
    private float[] range(AxisBase axis, boolean x) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    float v = x ? e.getX() : e.getY();
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
        }
        // When no data is present, the range here is 0..1 and the y range gets no extra top or
        // bottom space; when both ends are equal, only the maximum moves up by 1. The real axis
        // instead widens both ends by 1 and pads the y range by a percentage.
        if (min > max) { min = 0; max = 1; }
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        if (axis.isAxisMaxCustom()) max = axis.getAxisMaximum();
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    private String label(AxisBase axis, float value) {
        String s = axis.getValueFormatter().getFormattedValue(value);
        return s == null ? "" : s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] xr = range(mXAxis, true);
        float[] yr = range(mAxisLeft, false);
        float textHeight = textPaint.getFontSpacing();
        float gap = dp(4);

        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        // Labels are always spread evenly from minimum to maximum here, whatever the force flag;
        // the real axis picks rounded steps unless forced.
        int yCount = mAxisLeft.getLabelCount();
        if (mAxisLeft.isEnabled()) left += widest(mAxisLeft, yr, yCount) + gap;
        if (mAxisRight.isEnabled()) right -= widest(mAxisRight, yr, yCount) + gap;
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= textHeight + gap;
            else top += textHeight + gap;
        }
        if (mLegend.isEnabled()) bottom -= textHeight + gap;
        plot.set(left, top + textHeight / 2, right, bottom);
        if (plot.width() <= 0 || plot.height() <= 0) return;

        drawYAxis(canvas, mAxisLeft, yr, plot.left - gap, Paint.Align.RIGHT, plot.left);
        // The right axis reuses the left axis's range here; in the real chart each y axis has its
        // own range.
        drawYAxis(canvas, mAxisRight, yr, plot.right + gap, Paint.Align.LEFT, plot.right);
        drawXAxis(canvas, xr, textHeight, gap);
        if (mData != null) {
            canvas.save();
            canvas.clipRect(plot.left - dp(4), plot.top - dp(4), plot.right + dp(4), plot.bottom + dp(4));
            for (ILineDataSet set : mData.getDataSets()) drawSet(canvas, set, xr, yr);
            canvas.restore();
        }
        if (mLegend.isEnabled() && mData != null) drawLegend(canvas, getHeight() - getPaddingBottom() - gap);
    }

    private float widest(AxisBase axis, float[] r, int count) {
        float w = 0;
        for (int i = 0; i < count; i++) w = Math.max(w, textPaint.measureText(label(axis, value(r, i, count))));
        return w;
    }

    private static float value(float[] r, int i, int count) {
        return r[0] + (r[1] - r[0]) * i / (count - 1);
    }

    private float xPx(float v, float[] xr) {
        return plot.left + (v - xr[0]) / (xr[1] - xr[0]) * plot.width();
    }

    private float yPx(float v, float[] yr) {
        return plot.bottom - (v - yr[0]) / (yr[1] - yr[0]) * plot.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] yr, float textX, Paint.Align align, float lineX) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            float v = value(yr, i, count);
            float y = yPx(v, yr);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
            canvas.drawText(label(axis, v), textX, y + textPaint.getTextSize() / 3, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(lineX, plot.top, lineX, plot.bottom, gridPaint);
    }

    private void drawXAxis(Canvas canvas, float[] xr, float textHeight, float gap) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? plot.bottom : plot.top;
        float textY = bottom ? plot.bottom + gap + textPaint.getTextSize() : plot.top - gap - textHeight / 4;
        int count = mXAxis.getLabelCount();
        textPaint.setColor(mXAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float v = value(xr, i, count);
            float x = xPx(v, xr);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, plot.top, x, plot.bottom, gridPaint);
            canvas.drawText(label(mXAxis, v), x, textY, textPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(plot.left, lineY, plot.right, lineY, gridPaint);
    }

    private void drawSet(Canvas canvas, ILineDataSet set, float[] xr, float[] yr) {
        int n = set.getEntries().size();
        int shown = (int) Math.ceil(n * mPhaseX);
        if (shown == 0) return;
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(set.getDashPathEffect());
        path.reset();
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntries().get(i);
            float x = xPx(e.getX(), xr), y = yPx(e.getY(), yr);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, linePaint);
        linePaint.setPathEffect(null);
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntries().get(i);
            float x = xPx(e.getX(), xr), y = yPx(e.getY(), yr);
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                canvas.drawCircle(x, y, dp(4), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), linePaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Values are printed with String.valueOf here rather than through the data set's
                // value formatter.
                canvas.drawText(String.valueOf(e.getY()), x, y - dp(6), textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float baseline) {
        float x = plot.left;
        float size = textPaint.getTextSize();
        textPaint.setColor(mLegend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + size / 2, baseline - size / 3, size / 2, linePaint);
            else canvas.drawRect(x, baseline - size * 0.8f, x + size, baseline + size * 0.2f, linePaint);
            x += size + dp(4);
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(12);
        }
    }
}
