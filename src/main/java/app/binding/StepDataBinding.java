/*
 * Binds the step data layout: seven slots are mapped from the root ConstraintLayout, six views go
 * to StepDataBaseBinding and the root is kept here. The binding has no variables or observed
 * fields, so its rebind cycle only sets, reports and clears a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class StepDataBinding extends StepDataBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 1 to 6 hold the id'd views in layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 1);
        sViewsWithIds.put(R.id.step_day_chart, 2);
        sViewsWithIds.put(R.id.step_data_meter, 3);
        sViewsWithIds.put(R.id.distance_tv, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.kcal_tv, 6);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 keeps the binding pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public StepDataBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public StepDataBinding(DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // Base-class order differs from slot order: date picker (1), distance (4), kcal (6), meter
        // (3), chart (2), time (5).
        super(bindingComponent, root, 0, (com.evritix.zrun.ui.view.DatePickerView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.LinearLayout) bindings[3],
                (com.evritix.zrun.ui.view.StepDayChart) bindings[2],
                (android.widget.TextView) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag links it to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
        // No bound expressions, so the pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set; no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever recorded.
        return false;
    }

}
