/*
 * Holds the info setting item's root layout and its two text views as final fields set once by a
 * subclass constructor. The static bind methods attach a binding to an already inflated view via
 * the item_info_setting layout id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class InfoSettingItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView infoTypeTv;
    public final TextView infoTypeValueTv;
    /**
     * Subclasses must pass views in this parameter order: root, type label, then value.
     */
    public InfoSettingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView infoTypeTv, TextView infoTypeValueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.infoTypeTv = infoTypeTv;
        this.infoTypeValueTv = infoTypeValueTv;
    }
    public static InfoSettingItemBaseBinding bind(View view) {
        // Falls back to the default binding component, null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InfoSettingItemBaseBinding bind(View view,
        Object bindingComponent) {
        // Looks the binding up by the item_info_setting layout id; the cast assumes that layout's
        // binding extends this class.
        return (InfoSettingItemBaseBinding)bind(bindingComponent, view, R.layout.item_info_setting);
    }
}
