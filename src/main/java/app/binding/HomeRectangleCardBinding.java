/*
 * Holds view references for the home_rectangle_card layout: a CardView, a title, a value, an icon
 * and a RangeProgressBar. Static helpers bind an existing view of that layout to this type.
 */
package app.binding;

import android.view.View;

import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.RangeProgressBar;

public abstract class HomeRectangleCardBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.ImageView iconIv;
    public final RangeProgressBar rangeProgressBar;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView titleTv;
    public final android.widget.TextView valueTv;

    /**
     * Subclasses supply the views in parameter order (title, value, icon, progress bar, card),
     * which differs from the field order.
     */
    public HomeRectangleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv
        , android.widget.TextView valueTv
        , android.widget.ImageView iconIv
        , RangeProgressBar rangeProgressBar
        , androidx.cardview.widget.CardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.rangeProgressBar = rangeProgressBar;
        this.cardView = cardView;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
    }

    public static HomeRectangleCardBinding inflateDefault(View root) {
        // Takes the default component from DataBindingUtil, which is null unless one has been set.
        return inflateWithComponent(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeRectangleCardBinding inflateWithComponent(View root, Object bindingComponent) {
        // Binds the given view instead of inflating one. The cast presumes the layout id maps to
        // this type.
        return (HomeRectangleCardBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, root, R.layout.home_rectangle_card);
    }

}
