/*
 * Fills RecyclerToolbarFragmentBinding from a ConstraintLayout root that contains an
 * activity_toolbar include and a RecyclerView rv, and keeps this binding's dirty state together
 * with that of the included toolbar. Construction maps the views, records the toolbar as a
 * contained binding, tags the root and invalidates. Later changes to the toolbar's field 0 set a
 * dirty bit here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.zrun.R;

public class RecyclerToolbarFragmentBindingImpl extends RecyclerToolbarFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // IncludedLayouts(3) matches the three slots: the root at 0, the activity_toolbar binding
        // at 1 and rv at 2.
        includedLayouts.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{R.layout.activity_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv, 2);
    }

    public final ConstraintLayout rootLayout;

    public RecyclerToolbarFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public RecyclerToolbarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers toolbar as a child of this binding. This happens before invalidateAll, which
        // dereferences toolbar.
        this.setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 0x1 bit is replaced by 2; the toolbar is
            // invalidated as well.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, under the lock. The toolbar is asked only
        // when those flags are 0, so either side being dirty yields true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


}
