/*
 * Holds final references to every view of the blood-fat layout plus the included toolbar binding.
 * All of them are set once in the constructor, and the local field count is handed on to
 * ViewDataBinding. It has no binding logic. A subclass decides which mapped view fills each
 * parameter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class BloodFatBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView avg1Tv;
    @NonNull
    public final TextView avg2Tv;
    @NonNull
    public final TextView avg3Tv;
    @NonNull
    public final TextView avg4Tv;
    /**
     * The LineChart that shows the chart data, held inside chartRl.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart bloodFatChart;
    @NonNull
    public final RelativeLayout chartRl;
    /**
     * A RelativeLayout despite the Ll suffix. The same is true of referenceLl.
     */
    @NonNull
    public final RelativeLayout contentLl;
    @NonNull
    public final LinearLayout data1Ll;
    @NonNull
    public final LinearLayout data2Ll;
    @NonNull
    public final RelativeLayout dataDetailsEntrance;
    @NonNull
    public final TextView dataTimeTv;
    @NonNull
    public final com.evritix.zrun.ui.view.DatePickerView datePicker;
    /**
     * detailLl1 to detailLl4 are the four row containers, each holding a min/max TextView pair.
     */
    @NonNull
    public final LinearLayout detailLl1;
    @NonNull
    public final LinearLayout detailLl2;
    @NonNull
    public final LinearLayout detailLl3;
    @NonNull
    public final LinearLayout detailLl4;
    /**
     * maxTv to maxTv3 pair by suffix with minTv to minTv3, one pair per detail row.
     */
    @NonNull
    public final TextView maxTv;
    @NonNull
    public final TextView maxTv1;
    @NonNull
    public final TextView maxTv2;
    @NonNull
    public final TextView maxTv3;
    @NonNull
    public final TextView minTv;
    @NonNull
    public final TextView minTv1;
    @NonNull
    public final TextView minTv2;
    @NonNull
    public final TextView minTv3;
    @NonNull
    public final RelativeLayout referenceLl;
    /**
     * The binding of the included toolbar layout. Subclasses observe it and run its bindings.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Parameter order here fixes the argument order every subclass must use. It is not the order
     * of the mapped slots.
     */
    public BloodFatBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView avg1Tv, TextView avg2Tv, TextView avg3Tv, TextView avg4Tv
        , com.github.mikephil.charting.charts.LineChart bloodFatChart, RelativeLayout chartRl, RelativeLayout contentLl, LinearLayout data1Ll
        , LinearLayout data2Ll, RelativeLayout dataDetailsEntrance, TextView dataTimeTv, com.evritix.zrun.ui.view.DatePickerView datePicker
        , LinearLayout detailLl1, LinearLayout detailLl2, LinearLayout detailLl3, LinearLayout detailLl4
        , TextView maxTv, TextView maxTv1, TextView maxTv2, TextView maxTv3
        , TextView minTv, TextView minTv1, TextView minTv2, TextView minTv3
        , RelativeLayout referenceLl, ToolbarBinding toolbar) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track. Subclasses
        // pass 1, for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored exactly as given, under the field of the same name.
        this.avg1Tv = avg1Tv;
        this.avg2Tv = avg2Tv;
        this.avg3Tv = avg3Tv;
        this.avg4Tv = avg4Tv;
        this.bloodFatChart = bloodFatChart;
        this.chartRl = chartRl;
        this.contentLl = contentLl;
        this.data1Ll = data1Ll;
        this.data2Ll = data2Ll;
        this.dataDetailsEntrance = dataDetailsEntrance;
        this.dataTimeTv = dataTimeTv;
        this.datePicker = datePicker;
        this.detailLl1 = detailLl1;
        this.detailLl2 = detailLl2;
        this.detailLl3 = detailLl3;
        this.detailLl4 = detailLl4;
        this.maxTv = maxTv;
        this.maxTv1 = maxTv1;
        this.maxTv2 = maxTv2;
        this.maxTv3 = maxTv3;
        this.minTv = minTv;
        this.minTv1 = minTv1;
        this.minTv2 = minTv2;
        this.minTv3 = minTv3;
        this.referenceLl = referenceLl;
        this.toolbar = toolbar;
    }
}
