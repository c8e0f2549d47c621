/*
 * Concrete RecyclerToolbarBinding2 for a ConstraintLayout root with an included activity_toolbar
 * and a RecyclerView with id rv. Its own dirtyFlags and the nested ToolbarBinding together decide
 * whether bindings are pending. invalidateAll marks both, executeBindings clears its own flags and
 * then runs the toolbar's bindings, and hasPendingBindings checks this binding first and the
 * toolbar second.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.zrun.R;

public class RecyclerToolbarBindingImpl3 extends RecyclerToolbarBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{R.layout.activity_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv, 2);
    }

    public final ConstraintLayout rootLayout;

    public RecyclerToolbarBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public RecyclerToolbarBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange treats local field 0 as the toolbar.
        // bindings[1] holds the ToolbarBinding that mapBindings created for the include.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Runs after the flags are cleared, so any pending work in the included toolbar is
        // executed together with this binding.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only local field 0 reaches onChangeToolbar. That method returns true and sets bit 0x1
        // only when fieldId is 0; otherwise it returns false.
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
