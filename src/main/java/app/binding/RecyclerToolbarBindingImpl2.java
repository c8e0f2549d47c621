/*
 * Binds a ConstraintLayout root that includes activity_toolbar and holds the RecyclerView with id
 * rv, tracking both its own dirty state and that of the nested toolbar binding. The constructor
 * maps the views, attaches the toolbar as a contained binding and invalidates both.
 * executeBindings then clears its own flags and runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.zrun.R;

public class RecyclerToolbarBindingImpl2 extends RecyclerBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view in slot 0 and its binding goes to slot 1, so slot 2 is
        // left for rv and the array length is 3.
        includedLayouts.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{R.layout.activity_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv, 2);
    }

    public final ConstraintLayout rootLayout;

    public RecyclerToolbarBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public RecyclerToolbarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one before invalidateAll, which also calls
        // toolbar.invalidateAll and so needs toolbar already set.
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
            // The value 2 is a bit distinct from the 0x1 that toolbar field changes set; any
            // non-zero value counts as pending.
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
                // Example: after executeBindings leaves the flags at 0, a toolbar change with
                // fieldId 0 sets them to 1, so hasPendingBindings returns true until the next
                // executeBindings.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


}
