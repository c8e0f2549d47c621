/*
 * Exposes a home card's text views, icon and card container together with its bound item, and
 * binds an existing view to the home_uric_acid_card layout. The views come from a subclass through
 * the constructor; setItem is left to the subclass, which stores the item and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.health.model.HomeUricAcidModel;

import com.evritix.zrun.R;

public abstract class HomeUricAcidCardBinding extends ViewDataBinding {
  public final TextView dataNameTv;
  public final TextView dataValueTv;
  public final ImageView sportIcon;
  public final CardView cardView;
  /**
   * Last model passed to setItem; null until then, and setItem may set it back to null.
   */
  public HomeUricAcidModel item;

  public HomeUricAcidCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataNameTv, TextView dataValueTv, ImageView sportIcon, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNameTv = dataNameTv;
    this.dataValueTv = dataValueTv;
    this.sportIcon = sportIcon;
    this.cardView = cardView;
  }

  public abstract void setItem(@Nullable HomeUricAcidModel item);

  @NonNull
  public static HomeUricAcidCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component and the card's layout id to the data binding library and casts the result
   * to this type.
   */
  @Deprecated
  public static HomeUricAcidCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeUricAcidCardBinding)ViewDataBinding.bind(component, view, R.layout.home_uric_acid_card);
  }
}
