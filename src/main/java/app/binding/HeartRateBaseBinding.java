package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.HeartDayChart;
import com.evritix.zrun.ui.view.ThemeButton;

/**
 * Base for activity_heart_rate_detail: the day picker, the day chart, average/max/min, the latest
 * reading's time (opens the details list) and the measure button, under the included toolbar.
 */
public abstract class HeartRateBaseBinding extends ViewDataBinding {
    /**
     * Each view is final and set once by the constructor from the subclass's mapped slots.
     */
    public final TextView avgValueTv;
    public final RelativeLayout dataDetailsEntrance;
    public final TextView dataTimeTv;
    public final DatePickerView datePicker;
    public final HeartDayChart heartRateChart;
    public final TextView maxValueTv;
    public final ThemeButton measureBt;
    public final TextView minValueTv;
    /**
     * The toolbar is a child binding; the subclass registers it with setContainedBinding and
     * rebinds it with its own.
     */
    public final ToolbarBinding toolbar;

    /**
     * Arguments are in alphabetical order of the fields.
     */
    public HeartRateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView avgValueTv, RelativeLayout dataDetailsEntrance, TextView dataTimeTv, DatePickerView datePicker
        , HeartDayChart heartRateChart, TextView maxValueTv, ThemeButton measureBt, TextView minValueTv
        , ToolbarBinding toolbar) {
        // The count covers the observed fields; the subclass passes 1, for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.avgValueTv = avgValueTv;
        this.dataDetailsEntrance = dataDetailsEntrance;
        this.dataTimeTv = dataTimeTv;
        this.datePicker = datePicker;
        this.heartRateChart = heartRateChart;
        this.maxValueTv = maxValueTv;
        this.measureBt = measureBt;
        this.minValueTv = minValueTv;
        this.toolbar = toolbar;
    }
}
