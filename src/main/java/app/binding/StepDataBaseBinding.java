/*
 * Holds the step data screen's date picker, day chart, meter row and its three text views as final
 * fields, set once by a subclass constructor in the order of its parameters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.StepDayChart;

public abstract class StepDataBaseBinding extends ViewDataBinding {
    public final DatePickerView datePicker;
    public final TextView distanceTv;
    public final TextView kcalTv;
    public final LinearLayout stepDataMeter;
    public final StepDayChart stepDayChart;
    public final TextView timeTv;
    /**
     * Subclasses must pass views in this order, which differs from the layout's slot order.
     */
    public StepDataBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DatePickerView datePicker, TextView distanceTv, TextView kcalTv
        , LinearLayout stepDataMeter, StepDayChart stepDayChart, TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.distanceTv = distanceTv;
        this.kcalTv = kcalTv;
        this.stepDataMeter = stepDataMeter;
        this.stepDayChart = stepDayChart;
        this.timeTv = timeTv;
    }
}
