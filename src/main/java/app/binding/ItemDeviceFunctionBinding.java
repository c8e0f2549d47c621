package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_device_function: the card background image, the function icon, its title and the
 * root (the click target).
 */
public abstract class ItemDeviceFunctionBinding extends ViewDataBinding {
    /** The card background (card_bg_iv); DeviceFragment sets it from the item's arrowRes(). */
    public final ImageView arrowImage;
    public final ImageView iconImage;
    public final TextView titleTv;
    public final ConstraintLayout rootLayout;

    /**
     * The order is background, icon, title, root, as FuncItemBinding passes them.
     */
    public ItemDeviceFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImage, ImageView iconImage, TextView titleTv, ConstraintLayout rootLayout) {
        // Views are stored as passed, unchecked. arrowImage and iconImage share a type, so
        // swapping them in a subclass still compiles and only shows as the wrong image.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.titleTv = titleTv;
        this.rootLayout = rootLayout;
    }
}
