/*
 * Binds a week item layout, a ConstraintLayout root with a text view and an image view, to the
 * ItemWeekBinding parent, with no variables or observed fields. The root goes to the parent rather
 * than to a field here. The dirty bits only track whether the first or a forced rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.evritix.zrun.R;

public class WeekItemBindingImpl extends ItemWeekBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // week_name_tv takes slot 1 and selected_iv slot 2, and the root fills slot 0 without an
        // id, so three slots are mapped.
        viewIds.put(R.id.week_name_tv, 1);
        viewIds.put(R.id.selected_iv, 2);
    }

    public WeekItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public WeekItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the image view from slot 2, the root from slot 0 and the text view from
        // slot 1, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // this.root is the inherited field, not the constructor's root parameter, which setRootTag
        // receives on the next line.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // Bit 0x1 is the only flag. Once it is set, hasPendingBindings stays true until
            // executeBindings clears it.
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
        // With zero local fields the switch is empty, and every change report returns false.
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
