/*
 * Holds typed references to a layout's two text views and a Switch. Its static bind methods attach
 * a binding to an already inflated item_drink view, and both go through ViewDataBinding.bind.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemDrinkBinding extends ViewDataBinding {

  @NonNull
  public final TextView remindTypeTv;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final Switch switchS;

  /**
   * Stores the three views as given; the count goes to the base class.
   */
  public ItemDrinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remindTypeTv, TextView selectTimeTv, Switch switchS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindTypeTv = remindTypeTv;
    this.selectTimeTv = selectTimeTv;
    this.switchS = switchS;
  }

  /**
   * Uses the default component returned by DataBindingUtil.getDefaultComponent().
   */
  public static ItemDrinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrinkBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by this layout id, and the cast then fixes its
    // type.
    return (ItemDrinkBinding)ViewDataBinding.bind(component, view, R.layout.item_drink);
  }
}
