/*
 * Binds the info setting item layout: three mapped slots, the root and two text views, are passed
 * to InfoSettingItemBaseBinding. There are no variables or observed fields, so the rebind cycle
 * only sets, reports and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class InfoSettingItemBinding extends InfoSettingItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two id'd text views take slots 1 and 2.
        sViewsWithIds.put(R.id.info_type_tv, 1);
        sViewsWithIds.put(R.id.info_type_value_tv, 2);
    }

    /**
     * Starts at -1 so the binding stays pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public InfoSettingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InfoSettingItemBinding(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // Here slot order and parameter order agree: root 0, type label 1, value 2.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        // rootLayout comes from the superclass, so it is only usable after super returns.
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
        // No expressions to evaluate; the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observable is registered, so this always returns false.
        return false;
    }

}
