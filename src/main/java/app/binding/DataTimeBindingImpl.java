/*
 * Binds a layout whose ConstraintLayout root holds two text views, with no variables or observed
 * fields to update. The constructors map the inflated hierarchy into a slot array, hand slots 1
 * and 2 to the parent, and request a first rebind. executeBindings then only clears the dirty bits
 * that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evritix.zrun.R;

public class DataTimeBindingImpl extends ItemDetailDataBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // These slot indexes decide which array positions the constructor reads: data_value_tv
        // goes to slot 1 and data_time_tv to slot 2, with the root in slot 0.
        viewIds.put(R.id.data_value_tv, 1);
        viewIds.put(R.id.data_time_tv, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public DataTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 is the slot array length: the root plus the two mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public DataTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The order of these casts must match the
        // parent constructor's parameters, so slot 2 goes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the binding stays pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write to views, so clearing the bits is all
            // that marks the binding as current.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local field ids, so every change report is declined with false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
