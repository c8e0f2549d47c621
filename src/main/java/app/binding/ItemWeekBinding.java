/*
 * Exposes the icon, name and root ConstraintLayout of the item_week layout as final fields, with
 * static bind methods that look up and cast the binding attached to an already inflated view of
 * that layout.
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

public abstract class ItemWeekBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView name;

  public ItemWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout root, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.name = name;
  }

  public static ItemWeekBinding bind(@NonNull View view) {
    // Defaults to the shared component so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWeekBinding) ViewDataBinding.bind(component, view, R.layout.item_week);
  }
}
