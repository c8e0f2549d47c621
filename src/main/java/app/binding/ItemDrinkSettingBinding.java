/*
 * Exposes a drink setting row's title and value text views, stored once from the constructor, and
 * binds an existing view to the item_drink_setting layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemDrinkSettingBinding extends ViewDataBinding {
  public final TextView titleTv;
  public final TextView valueTv;

  public ItemDrinkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @NonNull
  public static ItemDrinkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component and the item_drink_setting layout id to the data binding library and casts
   * what it returns.
   */
  @Deprecated
  public static ItemDrinkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrinkSettingBinding)ViewDataBinding.bind(component, view, R.layout.item_drink_setting);
  }
}
