// Stand-in for drake StateLayout (com.drake.statelayout), which no registry serves: a FrameLayout that shows its content, or an empty or loading layout in its place.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.LayoutRes;
import java.util.HashMap;
import java.util.Map;

/**
 * The children inflated from XML are the content. showEmpty/showLoading inflate the layout set for
 * that state (once) and show it alone; showContent hides it and shows the content again.
 */
public class StateLayout extends FrameLayout {
    private static final int CONTENT = 0, EMPTY = 1, LOADING = 2;

    private int emptyLayout = View.NO_ID;
    private int loadingLayout = View.NO_ID;
    private final Map<Integer, View> stateViews = new HashMap<>();

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getEmptyLayout() {
        return emptyLayout;
    }

    public void setEmptyLayout(@LayoutRes int layout) {
        if (emptyLayout != layout) drop(EMPTY);
        emptyLayout = layout;
    }

    public int getLoadingLayout() {
        return loadingLayout;
    }

    public void setLoadingLayout(@LayoutRes int layout) {
        if (loadingLayout != layout) drop(LOADING);
        loadingLayout = layout;
    }

    public void showEmpty() {
        show(EMPTY, emptyLayout);
    }

    public void showLoading() {
        show(LOADING, loadingLayout);
    }

    public void showContent() {
        show(CONTENT, View.NO_ID);
    }

    private void drop(int which) {
        View old = stateViews.remove(which);
        if (old != null) removeView(old);
    }

    private void show(int which, int layout) {
        View target = null;
        if (which != CONTENT) {
            target = stateViews.get(which);
            if (target == null) {
                if (layout == View.NO_ID) {
                    throw new IllegalStateException("No layout set for state " + which);
                }
                target = LayoutInflater.from(getContext()).inflate(layout, this, false);
                stateViews.put(which, target);
                addView(target);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isContent = !stateViews.containsValue(child);
            child.setVisibility((isContent ? which == CONTENT : child == target) ? View.VISIBLE : View.GONE);
        }
    }
}
