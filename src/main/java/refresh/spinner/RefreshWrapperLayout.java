/*
 * Abstract base for refresh headers and footers that wraps an arbitrary view, or another refresh
 * component, in the refresh component contract. When a wrapped component exists and is not this
 * layout, callbacks are forwarded to it; otherwise most callbacks do nothing. The spinner style is
 * resolved from several sources and cached in spinnerStyle. When the wrapper's header or footer
 * role differs from that of the wrapped component, the view is flipped and refresh states are
 * translated to the wrapped component's role.
 */
package refresh.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public abstract class RefreshWrapperLayout extends RelativeLayout implements RefreshComponent {
    /**
     * The wrapped view. When it is set, getView returns it in place of this layout, and its layout
     * params feed the style lookup.
     */
    public View contentView;
    public SpinnerStyle spinnerStyle;
    /**
     * Target of forwarded callbacks; when it is null or this, the wrapper handles the event
     * itself.
     */
    public RefreshComponent wrapped;

    public RefreshWrapperLayout(View contentView) {
        // A view that is itself a refresh component becomes the wrapped target; any other view is
        // wrapped with no target, so callbacks are not forwarded.
        this(contentView, contentView instanceof RefreshComponent ? (RefreshComponent) contentView : null);
    }

    public RefreshWrapperLayout(View contentView, RefreshComponent wrapped) {
        // contentView must be non-null, because its context is read here.
        super(contentView.getContext(), null, 0);
        this.contentView = contentView;
        this.wrapped = wrapped;
        // A header used as footer (or the reverse) is flipped vertically
        if (this instanceof RefreshFooter && wrapped instanceof RefreshHeader && wrapped.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrapped.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader && wrapped instanceof RefreshFooter && wrapped.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrapped.getView().setScaleY(-1);
        }
    }

    /**
     * Used for inflation from XML; contentView and wrapped stay null, so getView returns this
     * layout and callbacks are not forwarded.
     */
    public RefreshWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return contentView == null ? this : contentView;
    }

    /**
     * Resolves the style once and caches it. The order is: explicit field, then wrapped component,
     * then layout params, then a style that fills the parent (scales), then Translate.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        // The wrapped != this guard, repeated in every forwarding method, keeps a component that
        // wraps itself from recursing. A wrapped style is returned without being cached.
        if (wrapped != null && wrapped != this) {
            return wrapped.getSpinnerStyle();
        }
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A null value here leaves the cache empty and falls through to the height check.
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            // A height of 0 or MATCH_PARENT selects the first scaling style in values order.
            if (lp != null && (lp.height == 0 || lp.height == LayoutParams.MATCH_PARENT)) {
                // Example: a height of 0 walks SpinnerStyle.values and caches the first entry
                // whose scale flag is true; if no entry has it, the loop ends and Translate is
                // used.
                for (SpinnerStyle style : SpinnerStyle.values) {
                    if (style.scale) {
                        return spinnerStyle = style;
                    }
                }
            }
        }
        // Example: a WRAP_CONTENT height with no style in the params resolves to Translate, which
        // is then cached for later calls.
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {
        if (wrapped != null && wrapped != this) {
            wrapped.onHorizontalDrag(percent, offset, footerHeight);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // With a target, initialization is forwarded; without one, the background colour from the
        // SmartRefreshLayout params is handed to the kernel to draw behind this view.
        if (wrapped != null && wrapped != this) {
            wrapped.onInitialized(kernel, height, extendHeight);
        } else if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False when there is no target.
        return wrapped != null && wrapped != this && wrapped.isSupportHorizontalDrag();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (wrapped != null && wrapped != this) {
            return wrapped.onFinish(refreshLayout, success);
        }
        // Returns 0 when there is no target to ask.
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int header, int footer) {
        if (wrapped != null && wrapped != this) {
            wrapped.onMoving(isDragging, percent, offset, header, footer);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        if (wrapped != null && wrapped != this) {
            wrapped.onStartAnimator(refreshLayout, headerHeight, extendHeight);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean setOverScrollEnabled(boolean overScroll) {
        // Only a wrapped footer is told: the flag is passed to setNoMoreData and its result is
        // returned; otherwise the result is false.
        return wrapped instanceof RefreshFooter && ((RefreshFooter) wrapped).setNoMoreData(overScroll);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        if (wrapped != null && wrapped != this) {
            wrapped.onReleased(refreshLayout, headerHeight, extendHeight);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (wrapped != null && wrapped != this) {
            // Translate states between header and footer when the wrapped component plays the other role
            if (this instanceof RefreshFooter && wrapped instanceof RefreshHeader) {
                // Only footer states are mapped; states that already belong to the header role
                // pass through unchanged.
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof RefreshHeader && wrapped instanceof RefreshFooter) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            OnStateChangedListener listener = wrapped;
            if (listener != null) {
                listener.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (wrapped != null && wrapped != this) {
            wrapped.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two components are equal when they expose the same view, so two wrappers around the same
        // view compare equal.
        return super.equals(obj) || obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView();
    }
}
