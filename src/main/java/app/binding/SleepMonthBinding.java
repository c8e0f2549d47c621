/*
 * Holds typed references to a monthly sleep screen: a DatePickerView, a SleepMonthChart and a
 * SleepPieChartView. Text views give duration, percentage and status for deep sleep, light sleep
 * and awake time, plus duration and status for the total. It mirrors SleepDayBinding field for
 * field except for the chart type, and only stores what its constructor is given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.SleepMonthChart;
import com.evritix.zrun.ui.view.SleepPieChartView;

public abstract class SleepMonthBinding extends ViewDataBinding {

  @NonNull
  public final TextView awakeDuration;

  @NonNull
  public final TextView awakePercentage;

  @NonNull
  public final TextView awakeStatus;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout dataDetailsLl;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView deepSleepDuration;

  @NonNull
  public final TextView deepSleepPercentage;

  @NonNull
  public final TextView deepSleepStatus;

  /**
   * Passed between deepSleepStatus and lightSleepDuration in the constructor, so a subclass must
   * supply it in that position.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView lightSleepDuration;

  @NonNull
  public final TextView lightSleepPercentage;

  @NonNull
  public final TextView lightSleepStatus;

  /**
   * Month chart placed in the same constructor position as the day chart in SleepDayBinding, so
   * the two constructors line up argument for argument.
   */
  @NonNull
  public final SleepMonthChart sleepMonthChart;

  @NonNull
  public final SleepPieChartView sleepScaleChart;

  @NonNull
  public final TextView totalSleepDuration;

  @NonNull
  public final TextView totalSleepStatus;

  /**
   * The base class sizes its field-observer array from _localFieldCount; the seventeen views are
   * stored unchanged.
   */
  public SleepMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awakeDuration, TextView awakePercentage, TextView awakeStatus,
      LinearLayout contentLl, LinearLayout dataDetailsLl, DatePickerView datePicker,
      TextView deepSleepDuration, TextView deepSleepPercentage, TextView deepSleepStatus,
      RelativeLayout relativeLayout,
      TextView lightSleepDuration, TextView lightSleepPercentage, TextView lightSleepStatus,
      SleepMonthChart sleepMonthChart,
      SleepPieChartView sleepScaleChart, TextView totalSleepDuration, TextView totalSleepStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awakeDuration = awakeDuration;
    this.awakePercentage = awakePercentage;
    this.awakeStatus = awakeStatus;
    this.contentLl = contentLl;
    this.dataDetailsLl = dataDetailsLl;
    this.datePicker = datePicker;
    this.deepSleepDuration = deepSleepDuration;
    this.deepSleepPercentage = deepSleepPercentage;
    this.deepSleepStatus = deepSleepStatus;
    this.relativeLayout = relativeLayout;
    this.lightSleepDuration = lightSleepDuration;
    this.lightSleepPercentage = lightSleepPercentage;
    this.lightSleepStatus = lightSleepStatus;
    this.sleepMonthChart = sleepMonthChart;
    this.sleepScaleChart = sleepScaleChart;
    this.totalSleepDuration = totalSleepDuration;
    this.totalSleepStatus = totalSleepStatus;
  }
}
