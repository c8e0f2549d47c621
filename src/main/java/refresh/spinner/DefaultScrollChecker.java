package refresh.spinner;

import android.graphics.PointF;
import android.view.View;

import listeners.ViewFilter;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Scroll boundary check that uses the delegate when one is set, otherwise SmartUtil with the
 * stored touch point.
 */
public class DefaultScrollChecker implements ViewFilter {

    public PointF touchPoint;
    public ViewFilter delegate;
    public boolean enabled = true;

    @Override
    public boolean isAccepted(View view) {
        if (delegate != null) {
            return delegate.isAccepted(view);
        }
        // The enabled flag is passed through only on the accept check, not the reject check.
        return SmartUtil.canLoadMore(view, touchPoint, enabled);
    }

    @Override
    public boolean isRejected(View view) {
        if (delegate != null) {
            return delegate.isRejected(view);
        }
        return SmartUtil.canRefresh(view, touchPoint);
    }

}
