// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: a vertical wheel holding a list of items and the selected one, turned by dragging.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item in the middle with two items above and below. A drag moves the selection
 * one item per item height (wrapping around when cyclic); when the finger lifts, the listener is told
 * of the new position. The curtain is a band behind the selected item, its corners rounded per
 * curtainCorner (0 none, 1 all, 2 top, 3 bottom, 4 left, 5 right).
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private boolean selectedTextBold;
    private boolean curvedEnabled;
    private boolean curtainEnabled;
    private boolean cyclicEnabled;
    private float textSize;
    private float selectedTextSize;
    private float curtainRadius;
    private int curtainCorner;
    private OnWheelChangedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curtain = new Path();
    private float downY;
    private float dragOffset;
    private int dragStartPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are only handed to View here; the real wheel reads its style attributes from them.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().scaledDensity;
        textSize = 15 * density;
        selectedTextSize = 15 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    // <editor-fold desc="data and selection">
    /** The items (shown with toString); the selection goes back to the first. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = 0;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    /** Selects the item at position (clamped to the items), without telling the listener. */
    public void setDefaultPosition(int position) {
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(data.size() - 1, position));
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
    // </editor-fold>

    // <editor-fold desc="style">
    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
        invalidate();
    }

    public void setCurvedEnabled(boolean enabled) {
        curvedEnabled = enabled;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCyclicEnabled(boolean enabled) {
        cyclicEnabled = enabled;
        invalidate();
    }

    /** In px. */
    public void setTextSize(float size) {
        textSize = size;
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    /** In px. */
    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        requestLayout();
        invalidate();
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }
    // </editor-fold>

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int w = (int) (widest + itemHeight()) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private int wrap(int position) {
        int n = data.size();
        return ((position % n) + n) % n;
    }

    /**
     * Only dragging is handled here: no fling or settling animation as in the real wheel, and the
     * listener hears of a change only on lift, with no scroll or scroll-state callbacks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragStartPosition = currentPosition;
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                int steps = Math.round(-dy / itemHeight());
                int target = dragStartPosition + steps;
                currentPosition = cyclicEnabled ? wrap(target) : Math.max(0, Math.min(data.size() - 1, target));
                dragOffset = dy + steps * itemHeight();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (currentPosition != dragStartPosition && listener != null) {
                    listener.onWheelSelected(this, currentPosition);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && currentPosition == dragStartPosition) performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (curtainEnabled) drawCurtain(canvas, centerY - itemHeight / 2, centerY + itemHeight / 2);
        if (data.isEmpty()) return;
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int position = currentPosition + i;
            if (cyclicEnabled) position = wrap(position);
            else if (position < 0 || position >= data.size()) continue;
            float y = centerY + i * itemHeight + dragOffset;
            boolean selected = i == 0;
            float size = selected ? selectedTextSize : textSize;
            int alpha = 255;
            // Curved mode here only shrinks and fades the outer items; the real wheel bends them
            // with a 3D transform.
            if (curvedEnabled && !selected) {
                float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 1)));
                size *= 1f - 0.25f * distance;
                alpha = (int) (255 * (1f - 0.6f * distance));
            }
            paint.setTextSize(size);
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setAlpha(alpha);
            paint.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            paint.setStyle(Paint.Style.FILL);
            // Items are shown with String.valueOf here, while the real wheel formats them through
            // its formatter or text provider.
            canvas.drawText(String.valueOf(data.get(position)), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private void drawCurtain(Canvas canvas, float top, float bottom) {
        RectF rect = new RectF(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        float r = curtainRadius;
        float[] radii;
        switch (curtainCorner) {
            case 1: radii = new float[]{r, r, r, r, r, r, r, r}; break;
            case 2: radii = new float[]{r, r, r, r, 0, 0, 0, 0}; break;
            case 3: radii = new float[]{0, 0, 0, 0, r, r, r, r}; break;
            case 4: radii = new float[]{r, r, 0, 0, 0, 0, r, r}; break;
            case 5: radii = new float[]{0, 0, r, r, r, r, 0, 0}; break;
            default: radii = new float[8];
        }
        curtain.reset();
        curtain.addRoundRect(rect, radii, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        // The curtain borrows the selected text color at low alpha here; the real wheel has its
        // own curtain color.
        paint.setColor(selectedTextColor);
        paint.setAlpha(0x22);
        canvas.drawPath(curtain, paint);
    }
}
