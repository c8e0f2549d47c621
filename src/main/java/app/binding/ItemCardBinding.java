/*
 * Exposes the icon, container and name views of the item_card layout as final fields, and turns an
 * already inflated view into its binding. inflateItemCard forwards to the component-taking method
 * with the library's default component, and that method calls ViewDataBinding.bind with
 * R.layout.item_card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemCardBinding extends ViewDataBinding {


    public final ImageView iconIv;
    public final ConstraintLayout container;
    public final TextView nameTv;

    public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconIv, ConstraintLayout container, TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.container = container;
        this.nameTv = nameTv;
    }

    public static ItemCardBinding inflateItemCard(View inflate) {
        return inflateItemCardWithComponent(inflate, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardBinding inflateItemCardWithComponent(View inflate, Object component) {
        // The cast throws ClassCastException if the binding created for R.layout.item_card is not
        // an ItemCardBinding.
        return (ItemCardBinding) ViewDataBinding.bind(component, inflate, R.layout.item_card);
    }
}
