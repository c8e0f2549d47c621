/*
 * Binds a ConstraintLayout root holding an included activity_toolbar layout and a RecyclerView,
 * and supplies them to the ListToolbarBinding parent. The included toolbar's binding is both local
 * field 0 and a contained binding, and executeBindings, hasPendingBindings and invalidateAll each
 * act on it too. Bit 0x2 is set by a full invalidate and bit 0x1 by a toolbar change, and
 * execution clears both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evritix.zrun.R;

public class RecyclerToolbarBindingImpl extends ListToolbarBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include in slot 0 places the toolbar binding in slot 1, and rv takes slot 2, for
        // three slots in all.
        includes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public RecyclerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public RecyclerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, for the toolbar. The list is read from slot 2 and the toolbar
        // from slot 1.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Contains the toolbar binding, so rebinds it requests are handled through this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the bits are cleared, so the toolbar's pending bindings are applied in the
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the toolbar has work left, even with this binding's bits at
        // zero.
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
        // Resets the toolbar as well, so a full refresh reaches the included layout.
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
        // Any other fieldId is ignored and returns false. fieldId 0 ORs in 0x1, so a waiting 0x2
        // becomes 0x3.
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
