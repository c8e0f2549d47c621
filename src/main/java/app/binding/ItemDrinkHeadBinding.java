/*
 * Exposes a drink list header's switch and title text, stored once from the constructor, and binds
 * an existing view to the item_drink_head layout.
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

public abstract class ItemDrinkHeadBinding extends ViewDataBinding {
  public final Switch switchS;
  public final TextView titleTv;

  public ItemDrinkHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchS, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchS = switchS;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemDrinkHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id ties the view to item_drink_head; the one-argument overload supplies the default
   * component.
   */
  @Deprecated
  public static ItemDrinkHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrinkHeadBinding)ViewDataBinding.bind(component, view, R.layout.item_drink_head);
  }
}
