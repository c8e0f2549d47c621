/*
 * Binds the sleep detail screen: eighteen slots are mapped from a NestedScrollView root, seventeen
 * of them go to the SleepDetailBinding superclass and the scroll view itself is kept here. Slot 1
 * has no id entry; it is the sleep summary RelativeLayout, found by its binding tag, which is why
 * its tag is cleared after super returns. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class SleepDataBinding extends SleepDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;

        // Id'd views start at slot 2 because slot 0 is the root and slot 1 is a tagged view
        // without an id; the last, content_ll, is slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 2);
        sViewsWithIds.put(R.id.sleep_week_chart, 3);
        sViewsWithIds.put(R.id.data_details_ll, 4);
        sViewsWithIds.put(R.id.sleep_scale_chart, 5);
        sViewsWithIds.put(R.id.deep_sleep_duration, 6);
        sViewsWithIds.put(R.id.light_sleep_duration, 7);
        sViewsWithIds.put(R.id.awake_duration, 8);
        sViewsWithIds.put(R.id.total_sleep_duration, 9);
        sViewsWithIds.put(R.id.total_sleep_status, 10);
        sViewsWithIds.put(R.id.deep_sleep_percentage, 11);
        sViewsWithIds.put(R.id.deep_sleep_status, 12);
        sViewsWithIds.put(R.id.light_sleep_percentage, 13);
        sViewsWithIds.put(R.id.light_sleep_status, 14);
        sViewsWithIds.put(R.id.awake_percentage, 15);
        sViewsWithIds.put(R.id.awake_status, 16);
        sViewsWithIds.put(R.id.content_ll, 17);
    }

    public final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public SleepDataBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots cover indices 0 to 17; dropping below 18 would leave content_ll's slot
        // out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public SleepDataBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: awake_duration (slot 8) comes first,
        // the summary layout (slot 1) tenth, and total_sleep_status (slot 10) last.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[4],
                (com.evritix.zrun.ui.view.DatePickerView) bindings[2],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (com.evritix.zrun.ui.view.SleepPieChartView) bindings[5],
                (com.evritix.zrun.ui.view.SleepWeekChart) bindings[3],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10]);
        // The summary layout was found by its binding tag, so that tag is cleared here, after the
        // superclass has stored the view.
        this.sleepSummaryLayout.setTag(null);
        // Slot 0 is the scroll view root, kept in this class rather than the superclass.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the mapping tag before setRootTag links the root to this binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so the binding reads as pending until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound; the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and this always returns false.
        return false;
    }

}
