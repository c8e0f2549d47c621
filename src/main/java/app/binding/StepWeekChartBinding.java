/*
 * Exposes the views of a layout built around a StepWeekChart as final fields: datePicker,
 * stepWeekChart, stepDataMeter and the distanceTv, timeTv and kcalTv text views, each assigned
 * once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.StepWeekChart;

public abstract class StepWeekChartBinding extends ViewDataBinding {


    public final DatePickerView datePicker;
    public final TextView distanceTv;
    public final TextView kcalTv;
    public final LinearLayout stepDataMeter;
    public final StepWeekChart stepWeekChart;
    public final TextView timeTv;

    /**
     * Arguments are ordered alphabetically by field name. The TextViews can be swapped without a
     * compile error, so a subclass must cast its slots in exactly this order.
     */
    public StepWeekChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DatePickerView datePicker, TextView distanceTv, TextView kcalTv, LinearLayout stepDataMeter, StepWeekChart stepWeekChart
        , TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.distanceTv = distanceTv;
        this.kcalTv = kcalTv;
        this.stepDataMeter = stepDataMeter;
        this.stepWeekChart = stepWeekChart;
        this.timeTv = timeTv;
    }
}
