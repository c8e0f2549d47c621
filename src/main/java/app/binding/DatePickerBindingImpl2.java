/*
 * Binds a date-picker screen whose ConstraintLayout root holds an included toolbar layout, a
 * DatePickerView and a RecyclerView. The toolbar has its own binding, which serves both as this
 * binding's contained binding and as local field 0, so pending checks, invalidation and execution
 * are all passed on to it. Bit 0x1 records a toolbar change reported through onFieldChange, and
 * bit 0x2 is the full-refresh bit set by invalidateAll. executeBindings clears both and then runs
 * the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.DatePickerView;

public class DatePickerBindingImpl2 extends DatePickerBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes activity_toolbar, whose binding goes into slot 1. The
        // IncludedLayouts size of 4 matches the slot count given to mapBindings.
        includes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.date_picker, 2);
        viewIds.put(R.id.rv, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public DatePickerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public DatePickerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the toolbar. Slot 1 already holds a ToolbarBinding because it
        // was declared as an include.
        super(bindingComponent, root, 1
            , (DatePickerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests are handled
        // through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This runs after the flags are cleared, so the toolbar's own pending bindings are applied
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's bits may be zero while the toolbar still has work, and that still counts
        // as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well lets a full refresh reach the included layout, not just
        // this level.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty. Returning true tells the caller a rebind is
        // needed, while any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
