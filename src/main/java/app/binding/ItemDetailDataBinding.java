/*
 * Gives callers the title and value text views of the item_detail_data layout, and static bind
 * methods that return the binding for that layout on an already inflated view, using the default
 * component unless one is passed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemDetailDataBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public ItemDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView value) {
    // The count of observed fields goes to the base class; this type only keeps the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  public static ItemDetailDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailDataBinding) ViewDataBinding.bind(component, view,
        R.layout.item_detail_data);
  }
}
