/*
 * Binds a search screen whose ConstraintLayout root holds an included activity_toolbar, a
 * StateLayout, an EditText and a RecyclerView. The toolbar's binding is local field 0 and a
 * contained binding, so this binding forwards pending checks, full invalidation and execution to
 * it. invalidateAll sets bit 0x2 and a toolbar change sets bit 0x1. executeBindings clears both
 * before running the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evritix.zrun.R;

public class SearchBindingImpl extends SearchBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // Five slots: the root in 0, the toolbar include in 1, then state in 2, etSearch in 3 and
        // rv in 4.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.state, 2);
        viewIds.put(R.id.etSearch, 3);
        viewIds.put(R.id.rv, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is EditText, RecyclerView, StateLayout, toolbar, so the
        // slots are read as 3, 4, 2, 1 rather than in ascending order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the toolbar binding hand its rebinds to this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after clearing the bits, so one pass brings the included toolbar up to date as
        // well.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with unapplied work keeps this binding pending even after its own bits are
        // cleared.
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
        // Invalidates the toolbar too, so a forced refresh covers the included layout.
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
        // Returns true only for fieldId 0, after setting 0x1, which prompts a rebind.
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
