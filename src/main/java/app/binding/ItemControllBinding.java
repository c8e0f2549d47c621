/*
 * Exposes the icon, name and root ConstraintLayout of the item_controll layout as final fields,
 * and offers static bind methods that fetch the binding for that layout from an inflated view and
 * cast it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemControllBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  /**
   * Root view of the layout, the same view that fills slot 0 when the subclass maps its bindings.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView name;

  public ItemControllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout root, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.name = name;
  }

  public static ItemControllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemControllBinding) ViewDataBinding.bind(component, view, R.layout.item_controll);
  }
}
