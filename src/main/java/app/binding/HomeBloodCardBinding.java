/*
 * Exposes the blood-fat and blood-sugar cards of home_blood_card_layout as final view fields, plus
 * the HomeBloodModel they show, and declares setData for a subclass to store and observe that
 * model. The static bind methods attach to an already inflated view through the base class's
 * lookup by layout id and cast the result to this type.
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

import app.health.model.HomeBloodModel;
import com.evritix.zrun.R;

public abstract class HomeBloodCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView bloodFatCard;

  @NonNull
  public final CardView bloodSugarCard;

  @NonNull
  public final ImageView chartIv;

  @NonNull
  public final ImageView chartIv1;

  @NonNull
  public final TextView bloodFatValueTv;

  @NonNull
  public final TextView bloodSugarValueTv;

  @NonNull
  public final ImageView dataTypeIv;

  @NonNull
  public final ImageView dataTypeIv2;

  @NonNull
  public final TextView dataTypeNameTv;

  @NonNull
  public final TextView dataTypeNameTv2;

  /**
   * Model last passed to setData; it may be null, and the subclass reads it each time it rebinds.
   */
  public HomeBloodModel mData;

  public HomeBloodCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bloodFatCard, CardView bloodSugarCard, ImageView chartIv, ImageView chartIv1,
      TextView bloodFatValueTv, TextView bloodSugarValueTv, ImageView dataTypeIv,
      ImageView dataTypeIv2, TextView dataTypeNameTv, TextView dataTypeNameTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodFatCard = bloodFatCard;
    this.bloodSugarCard = bloodSugarCard;
    this.chartIv = chartIv;
    this.chartIv1 = chartIv1;
    this.bloodFatValueTv = bloodFatValueTv;
    this.bloodSugarValueTv = bloodSugarValueTv;
    this.dataTypeIv = dataTypeIv;
    this.dataTypeIv2 = dataTypeIv2;
    this.dataTypeNameTv = dataTypeNameTv;
    this.dataTypeNameTv2 = dataTypeNameTv2;
  }

  public abstract void setData(@Nullable HomeBloodModel data);

  /**
   * Uses the default binding component, so callers without a custom component can bind with just
   * the view.
   */
  public static HomeBloodCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBloodCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBloodCardBinding) ViewDataBinding.bind(component, view, R.layout.home_blood_card_layout);
  }
}
