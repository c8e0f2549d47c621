/*
 * Binds the alarm clock item layout: the view tree is mapped into a four-slot array whose root and
 * three child views are handed to AlarmClockItemBaseBinding. With no variables or observed fields,
 * a single dirty bit drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class AlarmClockItemBinding extends AlarmClockItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the three-argument constructor: time_tv is slot 1,
        // repeat_tv 2, switch_s 3, with slot 0 the root.
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.repeat_tv, 2);
        sViewsWithIds.put(R.id.switch_s, 3);
    }

    /**
     * Begins at -1 so the binding is pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public AlarmClockItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices 0 to 3: the root plus the three id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AlarmClockItemBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Order follows the base constructor (root, repeat, switch, time), so slot 1, time_tv, is
        // passed last.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.Switch) bindings[3],
                (android.widget.TextView) bindings[1]);
        // rootLayout is set by the superclass, so its tag is cleared only after super returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Guarantees one rebind pass after construction.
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
        // Nothing to push into views; resetting the flag ends the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is watched, so this never marks anything dirty.
        return false;
    }

}
