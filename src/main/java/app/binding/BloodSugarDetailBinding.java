/*
 * Holds typed references to the views of a layout with a LineChart, a DatePickerView, min and max
 * text views, several containers and an included ToolbarBinding. Its fields and constructor
 * parameters match BloodSugarBinding one for one in name, type and order. The class only stores
 * what a subclass passes in, and ViewDataBinding runs the rebinding lifecycle.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.evritix.zrun.ui.view.DatePickerView;

public abstract class BloodSugarDetailBinding extends ViewDataBinding {

  @NonNull
  public final LineChart chartDetailBloodSugar;

  @NonNull
  public final RelativeLayout chartRl;

  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final RelativeLayout dataDetailsEntrance;

  @NonNull
  public final TextView dataTimeTv;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final RelativeLayout referenceLl;

  /**
   * Binding of the included toolbar layout, exposing the toolbar's views through its own fields.
   */
  @Nullable
  public final ToolbarBinding toolbarLayout;

  /**
   * The base class uses _localFieldCount to size its field-observer array; the views are stored
   * exactly as given.
   */
  public BloodSugarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartDetailBloodSugar, RelativeLayout chartRl, RelativeLayout contentLl,
      RelativeLayout dataDetailsEntrance, TextView dataTimeTv, DatePickerView datePicker,
      LinearLayout linearLayout2, TextView maxTv, TextView minTv, RelativeLayout referenceLl,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartDetailBloodSugar = chartDetailBloodSugar;
    this.chartRl = chartRl;
    this.contentLl = contentLl;
    this.dataDetailsEntrance = dataDetailsEntrance;
    this.dataTimeTv = dataTimeTv;
    this.datePicker = datePicker;
    this.linearLayout2 = linearLayout2;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.referenceLl = referenceLl;
    this.toolbarLayout = toolbarLayout;
  }
}
