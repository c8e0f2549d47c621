/*
 * Binds fragment_step_week. mapBindings puts the root at slot 0 and the six views with ids at
 * slots 1 to 6. The second constructor then casts them into the base's fields, in an argument
 * order that differs from the slot order. Nothing is written on a rebind; mDirtyFlags only records
 * whether one is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

/**
 * Binding for fragment_step_week: the week picker, the week chart and the distance/time/kcal
 * figures.
 */
public class FragmentStepWeekBinding extends StepWeekChartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 1);
        sViewsWithIds.put(R.id.step_week_chart, 2);
        sViewsWithIds.put(R.id.step_data_meter, 3);
        sViewsWithIds.put(R.id.distance_tv, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.kcal_tv, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 means every bit is set, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentStepWeekBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentStepWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameters take slots 1, 4, 6, 3, 2, 5 in turn. Swapping two of the TextView
        // slots 4, 5 and 6 would still compile and cast, but would bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.evritix.zrun.ui.view.DatePickerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evritix.zrun.ui.view.StepWeekChart) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root; the base's arguments leave it out, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(root);
        // Runs last so that all fields are set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is refused.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
