/*
 * Holds typed references to the views of the item_device layout: a ConstraintLayout root, an icon,
 * a name and a value. Static helpers bind an already inflated view of that layout to an instance
 * of this type.
 */
package app.binding;

import android.view.View;

import com.evritix.zrun.R;

public abstract class DeviceItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView nameTv;
    public final android.widget.TextView valueTv;

    /**
     * Subclasses must pass the views in parameter order (root layout, name, value, icon), which
     * differs from the field order above.
     */
    public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView nameTv
        , android.widget.TextView valueTv
        , android.widget.ImageView iconIv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
        this.valueTv = valueTv;
    }

    public static DeviceItemBinding inflateDefault(View root) {
        // Uses the default component registered with DataBindingUtil, which is null when none has
        // been set.
        return inflateWithComponent(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemBinding inflateWithComponent(View root, Object bindingComponent) {
        // Binds the existing view rather than inflating a new one. The cast assumes the layout id
        // resolves to this binding type.
        return (DeviceItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, root, R.layout.item_device);
    }

}
