/*
 * Typed holder for the item_notification row with an icon, a name label and an on/off switch; the
 * static bind methods cast the binding that the data binding registry returns for an already
 * inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final Switch switchView;

    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView nameText, Switch switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.switchView = switchView;
    }

    public static NotificationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationItemBinding bind(View view, Object component) {
        // The layout id tells the registry which binding class to create for the view, which is
        // why the cast holds for views of this layout.
        return (NotificationItemBinding) ViewDataBinding.bind(component, view, R.layout.item_notification);
    }

}
