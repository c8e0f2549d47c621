/*
 * Holds final references to the views of the temp report layout plus the included toolbar binding.
 * All are set once in the constructor, and the local field count goes to ViewDataBinding. It has
 * no binding logic. The subclass picks which mapped view fills each parameter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TempReportBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.RelativeLayout chartRl;
    @NonNull
    public final android.widget.RelativeLayout dataDetailsEntrance;
    @NonNull
    public final android.widget.TextView dataTimeTv;
    @NonNull
    public final com.evritix.zrun.ui.view.DatePickerView datePicker;
    /**
     * The row holding minTv and maxTv.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.TextView maxTv;
    /**
     * The Button in slot 10.
     */
    @NonNull
    public final android.widget.Button measureBt;
    @NonNull
    public final android.widget.TextView minTv;
    /**
     * The included toolbar's binding, observed by the subclass as local field 0.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * This parameter order is the order every subclass must pass views in.
     */
    public TempReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart, android.widget.RelativeLayout chartRl, android.widget.RelativeLayout dataDetailsEntrance, android.widget.TextView dataTimeTv
        , com.evritix.zrun.ui.view.DatePickerView datePicker, android.widget.LinearLayout linearLayout2, android.widget.TextView maxTv, android.widget.Button measureBt
        , android.widget.TextView minTv, ToolbarBinding toolbar) {
        // _localFieldCount sizes the observed-field tracking in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.chartRl = chartRl;
        this.dataDetailsEntrance = dataDetailsEntrance;
        this.dataTimeTv = dataTimeTv;
        this.datePicker = datePicker;
        this.linearLayout2 = linearLayout2;
        this.maxTv = maxTv;
        this.measureBt = measureBt;
        this.minTv = minTv;
        this.toolbar = toolbar;
    }
}
