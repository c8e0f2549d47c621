/*
 * Holds the dial ImageView of the item_list_dial layout and turns an existing view into its
 * binding via ViewDataBinding.bind. The non-deprecated entry point supplies the default binding
 * component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemListDialBinding extends ViewDataBinding {


    public final ImageView dialIv;

    public ItemListDialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dialIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialIv = dialIv;
    }

    public static ItemListDialBinding inflateItemListDial(View inflate) {
        return inflateItemListDialWithComponent(inflate, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListDialBinding inflateItemListDialWithComponent(View inflate, Object component) {
        // The result is cast to ItemListDialBinding, so if a binding of another class is created
        // for this layout id, the cast throws ClassCastException.
        return (ItemListDialBinding) ViewDataBinding.bind(component, inflate, R.layout.item_list_dial);
    }
}
