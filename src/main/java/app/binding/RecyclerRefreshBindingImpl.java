/*
 * Concrete list screen binding that links the toolbar as a child binding and forwards
 * invalidation, pending checks and execution to it after handling its own dirty flags. Bit 1
 * records a full invalidate and bit 0 a change reported by the toolbar; this binding binds no
 * values of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evritix.zrun.R;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        // Array of 4: the root in slot 0 hosts the activity_toolbar include at slot 1,
        // smart_refresh_layout takes slot 2 and rv takes slot 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{R.layout.activity_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.smart_refresh_layout, 2);
        viewIdMap.put(R.id.rv, 3);
    }

    public final ConstraintLayout constraintLayout;
    public long dirtyFlags;

    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the RecyclerView and slot 2 the refresh layout, matching the parent's
        // parameter order.
        super(bindingComponent, root, 1, (RecyclerView)bindings[3],
            (SmartRefreshLayout)bindings[2], (ToolbarBinding)bindings[1]);
        dirtyFlags = -1L;
        constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        // Links the toolbar to this binding so that rebind requests from the toolbar go to the
        // containing binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidates the toolbar as well, so a full refresh here also rebinds the included
        // layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding)object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id returns false and is not
        // recorded.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child's bindings run after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

}
