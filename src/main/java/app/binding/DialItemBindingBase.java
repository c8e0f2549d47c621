/*
 * Holds the three views of an item_dial row: the root RelativeLayout, a name TextView and an icon
 * ImageView. Static bind helpers attach a binding to a view that has already been inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialItemBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout itemRoot;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageView iconIv;
    /**
     * Stores each view as given and passes the local field count to ViewDataBinding.
     */
    public DialItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout itemRoot, TextView nameTv, ImageView iconIv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.nameTv = nameTv;
        this.iconIv = iconIv;
    }
    @NonNull
    public static DialItemBindingBase bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class from the item_dial layout id. The cast only
        // succeeds if the view was inflated from that layout.
        return (DialItemBindingBase)androidx.databinding.ViewDataBinding.bind(component, view, com.evritix.zrun.R.layout.item_dial);
    }
}
