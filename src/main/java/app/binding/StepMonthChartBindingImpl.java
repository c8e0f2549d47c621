/*
 * Concrete binding for a ConstraintLayout root with six id'd views and no variables. A static
 * id-to-slot table drives mapBindings, the second constructor casts each slot into the base
 * fields, and dirtyFlags only moves between pending (1) and done (0).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.DatePickerView;
import com.evritix.zrun.ui.view.StepMonthChart;

public class StepMonthChartBindingImpl extends StepMonthChartBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slots: date_picker 1, step_month_chart 2, step_data_meter 3, distance_tv 4, time_tv 5,
        // kcal_tv 6, with slot 0 for the root, which gives the length 7 used below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.date_picker, 1);
        viewsWithIds.put(R.id.step_month_chart, 2);
        viewsWithIds.put(R.id.step_data_meter, 3);
        viewsWithIds.put(R.id.distance_tv, 4);
        viewsWithIds.put(R.id.time_tv, 5);
        viewsWithIds.put(R.id.kcal_tv, 6);
    }

    public final ConstraintLayout rootLayout;

    public StepMonthChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public StepMonthChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's order, not in slot order; for example,
        // distanceTv comes from slot 4 and kcalTv from slot 6.
        super(bindingComponent, root, 0
                , (DatePickerView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (StepMonthChart) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and value and returns true without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both branches return false, so no field change ever marks this binding dirty.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }


}
