/*
 * Holds typed references to the views of a step card layout and the StepCardDataModel it displays,
 * and offers static bind methods that attach a binding to an already inflated view. The
 * constructor only stores the views. mData is filled through the subclass's setData, and bind
 * delegates to ViewDataBinding.bind with the layout id home_top_step_card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.health.model.StepCardDataModel;

import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.RoundCornerProgressBar;

public abstract class HomeTopStepCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView caloriesIv;

  @NonNull
  public final TextView caloriesValueTv;

  @NonNull
  public final TextView distanceValueTv;

  @NonNull
  public final AppCompatImageView frameIcon;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  /**
   * The layout's outermost LinearLayout; the subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TextView stepUnitTv;

  @NonNull
  public final TextView targetStepTv;

  @NonNull
  public final AppCompatImageView weatherIcon;

  @NonNull
  public final TextView weatherValueTv;

  /**
   * Model the subclass reads on each binding pass; it is null until set, and a null model is shown
   * as a step count of 0.
   */
  public StepCardDataModel mData;

  public HomeTopStepCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView caloriesIv, TextView caloriesValueTv, TextView distanceValueTv,
      AppCompatImageView frameIcon, RoundCornerProgressBar progressBar, LinearLayout root,
      TextView stepTv, TextView stepUnitTv, TextView targetStepTv, AppCompatImageView weatherIcon,
      TextView weatherValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesIv = caloriesIv;
    this.caloriesValueTv = caloriesValueTv;
    this.distanceValueTv = distanceValueTv;
    this.frameIcon = frameIcon;
    this.progressBar = progressBar;
    this.root = root;
    this.stepTv = stepTv;
    this.stepUnitTv = stepUnitTv;
    this.targetStepTv = targetStepTv;
    this.weatherIcon = weatherIcon;
    this.weatherValueTv = weatherValueTv;
  }

  /**
   * Uses the default component returned by DataBindingUtil.getDefaultComponent().
   */
  public static HomeTopStepCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopStepCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the view using this layout id, and the result
    // is cast to this type.
    return (HomeTopStepCardBinding)ViewDataBinding.bind(component, view, R.layout.home_top_step_card);
  }
}
