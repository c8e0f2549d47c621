/*
 * Holds the total calorie and total distance text views as final fields; the constructor stores
 * what a concrete subclass passes after the base class takes the root and observed field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTotalDataBinding extends ViewDataBinding {

  @NonNull
  public final TextView totalCalTv;

  @NonNull
  public final TextView totalDistanceTv;

  public ItemTotalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView totalCalTv, TextView totalDistanceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalCalTv = totalCalTv;
    this.totalDistanceTv = totalDistanceTv;
  }
}
