/*
 * Holds two cards from home_double_card_layout, each with icons, images and text views, as final
 * fields assigned once in the constructor. The static bind methods look up the binding for that
 * layout on an already inflated view, using the default component unless one is given.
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

import com.evritix.zrun.R;

public abstract class HomeDoubleCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  /**
   * Arguments are stored as given; a subclass must pass each view in this exact order, since
   * neighbours share types and a swap still compiles.
   */
  public HomeDoubleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, TextView text1, TextView text2, ImageView image1,
      ImageView image2, TextView text3, TextView text4, CardView card1, CardView card2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
    this.image1 = image1;
    this.image2 = image2;
    this.text3 = text3;
    this.text4 = text4;
    this.card1 = card1;
    this.card2 = card2;
  }

  public static HomeDoubleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDoubleCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDoubleCardBinding) ViewDataBinding.bind(component, view, R.layout.home_double_card_layout);
  }
}
