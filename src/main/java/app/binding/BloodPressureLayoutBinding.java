/*
 * Holds final references to the views of a blood pressure screen, plus the binding of its included
 * toolbar layout, so callers can reach them without looking views up. A subclass maps the inflated
 * view tree and passes each view into the constructor, which assigns every field once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evritix.zrun.ui.view.BloodPressureView;
import com.evritix.zrun.ui.view.ThemeButton;

public abstract class BloodPressureLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final BloodPressureView bloodPressureView;

  @NonNull
  public final LinearLayout chartLl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RelativeLayout dataDetailsEntrance;

  @NonNull
  public final TextView dataTimeTv;

  @NonNull
  public final TextView highPressureTv;

  @NonNull
  public final TextView lowPressureTv;

  @NonNull
  public final ThemeButton measureBt;

  /**
   * Binding of the included toolbar layout rather than a view; it keeps its own views and its own
   * pending-binding state.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed objects
   * from it.
   */
  public BloodPressureLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BloodPressureView bloodPressureView, LinearLayout chartLl,
      LinearLayout contentLl, RelativeLayout dataDetailsEntrance, TextView dataTimeTv,
      TextView highPressureTv, TextView lowPressureTv, ThemeButton measureBt,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureView = bloodPressureView;
    this.chartLl = chartLl;
    this.contentLl = contentLl;
    this.dataDetailsEntrance = dataDetailsEntrance;
    this.dataTimeTv = dataTimeTv;
    this.highPressureTv = highPressureTv;
    this.lowPressureTv = lowPressureTv;
    this.measureBt = measureBt;
    this.toolbar = toolbar;
  }

}
