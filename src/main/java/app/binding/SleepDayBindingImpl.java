/*
 * Builds the binding behind SleepDayBinding, which has no variables. mapBindings fills an 18-slot
 * array: the NestedScrollView root in slot 0, a RelativeLayout in slot 1 found by its binding tag,
 * and sixteen views in slots 2 to 17 found by id. The constructor casts each slot into the
 * matching superclass parameter and keeps the root in mboundView0. Only bit 0x1 of mDirtyFlags is
 * in use; invalidateAll sets it and each pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.SleepDayChart;
import com.evritix.zrun.ui.view.SleepPieChartView;

public class SleepDayBindingImpl extends SleepDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent because relativeLayout is found by its tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 2);
        sViewsWithIds.put(R.id.sleep_day_chart, 3);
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
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    public SleepDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest index, 17, used in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public SleepDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[4]
            , (DatePickerView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (SleepDayChart) bindings[3]
            , (SleepPieChartView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // relativeLayout carried a binding tag so mapping could find it; clearing it frees the tag
        // now that the view is in its field.
        this.relativeLayout.setTag(null);
        // The root is a NestedScrollView that the superclass does not keep, so this class holds
        // it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The layout binds no values, so a pass only resets the flags under the lock.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones starting value left by the field
                // initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true and nothing is stored.
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No fields are observed, so changes are never handled.
        switch (index) {
            default: {
                return false;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
