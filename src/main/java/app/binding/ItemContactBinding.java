/*
 * Gives final references to the container, three text views (label, value, extra) and the icon of
 * the item_contact layout, and binds an already inflated view to that layout. Both static methods
 * end in the same bind call; the shorter one passes the library's default component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemContactBinding extends ViewDataBinding {


    public final ConstraintLayout container;
    public final TextView labelTv;
    public final TextView valueTv;
    public final TextView extraTv;
    public final ImageView iconIv;

    /**
     * The argument order is container, label, value, extra, icon. Because the three TextView
     * parameters are adjacent, a subclass that passes them in another order still compiles but
     * fills the wrong fields.
     */
    public ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, TextView labelTv, TextView valueTv, TextView extraTv, ImageView iconIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelTv = labelTv;
        this.valueTv =valueTv;
        this.extraTv =extraTv;
        this.iconIv =iconIv;
    }

    public static ItemContactBinding inflateItemContact(View inflate) {
        return inflateItemContactWithComponent(inflate, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContactBinding inflateItemContactWithComponent(View inflate, Object component) {
        return (ItemContactBinding) ViewDataBinding.bind(component, inflate, R.layout.item_contact);
    }
}
