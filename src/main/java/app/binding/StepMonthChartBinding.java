/*
 * Holds typed references to a DatePickerView, a StepMonthChart, a LinearLayout named stepDataMeter
 * and three TextViews for distance, time and kcal. The fields are public and final, assigned once
 * from the views the subclass maps.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.StepMonthChart;

public abstract class StepMonthChartBinding extends ViewDataBinding {


    public final DatePickerView datePicker;
    public final TextView distanceTv;
    public final TextView kcalTv;
    public final LinearLayout stepDataMeter;
    public final StepMonthChart stepMonthChart;
    public final TextView timeTv;

    /**
     * Parameters follow the alphabetical order of the field names, not the slot order, and
     * subclasses must cast their slots in this order.
     */
    public StepMonthChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DatePickerView datePicker, TextView distanceTv, TextView kcalTv, LinearLayout stepDataMeter, StepMonthChart stepMonthChart
        , TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.distanceTv = distanceTv;
        this.kcalTv = kcalTv;
        this.stepDataMeter = stepDataMeter;
        this.stepMonthChart = stepMonthChart;
        this.timeTv = timeTv;
    }
}
