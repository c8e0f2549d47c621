/*
 * A WebView that a dialog's ScrollController can query for its vertical scroll offset and can
 * lock. While it is locked, touch events are refused and never reach the WebView.
 */
package com.evritix.zrun.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.kongzue.dialogx.interfaces.ScrollController;

public final class SCWebView extends WebView implements ScrollController {
    public boolean locked;

    public SCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * getLockScroll and setLockScroll mirror isLockScroll and lockScroll over the same flag.
     */
    public final boolean getLockScroll() {
        return locked;
    }

    @Override
    public int getScrollDistance() {
        return getScrollY();
    }

    @Override
    public boolean isCanScroll() {
        return true;
    }

    @Override
    public boolean isLockScroll() {
        return locked;
    }

    @Override
    public void lockScroll(boolean isLock) {
        locked = isLock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, this returns false, which also reports the event as unhandled.
        return !locked && super.onTouchEvent(event);
    }

    public final void setLockScroll(boolean lock) {
        locked = lock;
    }
}
