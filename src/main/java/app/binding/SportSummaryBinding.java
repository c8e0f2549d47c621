/*
 * Holds final references to a summary screen's views: two LinearLayouts, two selection
 * RelativeLayouts with their text views, time, distance, duration, frequency and kcal text views,
 * a RecyclerView, and the binding of an included toolbar. A subclass constructor supplies all of
 * them once and they are stored unchanged. The class adds no logic.
 */
package app.binding;

import android.view.View;

public abstract class SportSummaryBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView durationTv;
    public final android.widget.TextView frequencyTv;
    public final android.widget.TextView kcalTv;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout selectLl;
    public final android.widget.RelativeLayout selectSportModeRl;
    public final android.widget.RelativeLayout selectTimeRl;
    public final android.widget.TextView selectTimeTv;
    public final android.widget.TextView sportTypeTv;
    public final android.widget.LinearLayout summaryLl;
    public final android.widget.TextView timeTv;
    public final ToolbarBinding toolbarBinding;

    /**
     * Subclasses must follow this parameter order (distance, duration, frequency, kcal, list,
     * selection views, summary, time, toolbar). It matches the field order here but not the slot
     * order used by the subclass.
     */
    public SportSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView distanceTv
        , android.widget.TextView durationTv
        , android.widget.TextView frequencyTv
        , android.widget.TextView kcalTv
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout selectLl
        , android.widget.RelativeLayout selectSportModeRl
        , android.widget.RelativeLayout selectTimeRl
        , android.widget.TextView selectTimeTv
        , android.widget.TextView sportTypeTv
        , android.widget.LinearLayout summaryLl
        , android.widget.TextView timeTv
        , ToolbarBinding toolbarBinding
        ) {
        // The local field count reaches the base binding, which tracks that many observed fields.
        // The subclass passes 1, for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceTv = distanceTv;
        this.durationTv = durationTv;
        this.frequencyTv = frequencyTv;
        this.kcalTv = kcalTv;
        this.recyclerView = recyclerView;
        this.selectLl = selectLl;
        this.selectSportModeRl = selectSportModeRl;
        this.selectTimeRl = selectTimeRl;
        this.selectTimeTv = selectTimeTv;
        this.sportTypeTv = sportTypeTv;
        this.summaryLl = summaryLl;
        this.timeTv = timeTv;
        this.toolbarBinding = toolbarBinding;
    }

}
