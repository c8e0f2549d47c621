/*
 * Typed view holder for the item_contact_footer layout, exposing its single text view; the static
 * bind methods attach it to an already inflated view through the data binding registry.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ContactFooterBinding extends ViewDataBinding {

    public final TextView contentText;

    public ContactFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    /**
     * Uses the default binding component, so callers need not pass one.
     */
    public static ContactFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFooterBinding bind(View view, Object component) {
        return (ContactFooterBinding) ViewDataBinding.bind(component, view, R.layout.item_contact_footer);
    }

}
