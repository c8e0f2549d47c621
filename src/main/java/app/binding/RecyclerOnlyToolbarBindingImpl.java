/*
 * Binds a ConstraintLayout root holding an included activity_toolbar layout and a RecyclerView for
 * the RecyclerOnlyToolbarBinding parent. The toolbar's binding is contained in this one and is
 * local field 0, so pending checks, invalidation and execution all pass through to it. Bit 0x1
 * marks a toolbar change from onFieldChange, and bit 0x2 marks a full refresh from invalidateAll.
 * executeBindings clears both before running the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evritix.zrun.R;

public class RecyclerOnlyToolbarBindingImpl extends RecyclerOnlyToolbarBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 includes activity_toolbar into slot 1, and the list takes slot 2. That makes 3
        // slots in all, matching both the IncludedLayouts size and the mapBindings count.
        includes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public RecyclerOnlyToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public RecyclerOnlyToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar binding report to this one, so its refreshes are driven from here.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing first and then running the toolbar keeps both levels current after one pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's unapplied work counts as pending even when this binding's own bits are
        // zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Without this call, a full refresh would leave the toolbar's own bindings untouched.
        toolbarBinding.invalidateAll();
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
        // fieldId 0 is the only change that counts. It sets 0x1 and returns true so a rebind
        // follows, turning flags of 0 into 0x1.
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
        flag 0 (0x1L): toolbarBinding
    flag mapping end*/
}
