/*
 * Holds final references to the views of a sleep detail screen. These are a date picker, a pie
 * chart, a week chart, and duration, percentage and status texts for deep sleep, light sleep and
 * awake time, plus the total sleep duration and status and the content, details and summary
 * containers. A subclass passes the inflated views into the constructor, which stores each one
 * once. The class defines no variables or binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.SleepPieChartView;
import com.evritix.zrun.ui.view.SleepWeekChart;

public abstract class SleepDetailBinding extends androidx.databinding.ViewDataBinding {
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

  @NonNull
  public final RelativeLayout sleepSummaryLayout;

  @NonNull
  public final TextView lightSleepDuration;

  @NonNull
  public final TextView lightSleepPercentage;

  @NonNull
  public final TextView lightSleepStatus;

  @NonNull
  public final SleepPieChartView sleepPieChartView;

  @NonNull
  public final SleepWeekChart sleepWeekChart;

  @NonNull
  public final TextView totalSleepDuration;

  @NonNull
  public final TextView totalSleepStatus;

  /**
   * Parameters follow the field order, and the constructor only assigns them. Views passed in the
   * wrong position, which is easy to do among the many TextView parameters of the same type, end
   * up in the wrong fields without any error.
   */
  public SleepDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awakeDuration, TextView awakePercentage, TextView awakeStatus,
      LinearLayout contentLl, LinearLayout dataDetailsLl, DatePickerView datePicker,
      TextView deepSleepDuration, TextView deepSleepPercentage, TextView deepSleepStatus,
      RelativeLayout sleepSummaryLayout, TextView lightSleepDuration, TextView lightSleepPercentage,
      TextView lightSleepStatus, SleepPieChartView sleepPieChartView, SleepWeekChart sleepWeekChart,
      TextView totalSleepDuration, TextView totalSleepStatus) {
    // _localFieldCount goes to the base class, which sizes its table of observed objects by it.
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
    this.sleepSummaryLayout = sleepSummaryLayout;
    this.lightSleepDuration = lightSleepDuration;
    this.lightSleepPercentage = lightSleepPercentage;
    this.lightSleepStatus = lightSleepStatus;
    this.sleepPieChartView = sleepPieChartView;
    this.sleepWeekChart = sleepWeekChart;
    this.totalSleepDuration = totalSleepDuration;
    this.totalSleepStatus = totalSleepStatus;
  }

}
