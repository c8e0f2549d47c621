/*
 * Concrete binding that nests the included toolbar binding as a child, so invalidation, pending
 * checks and execution all pass on to the toolbar after this binding's own flags are handled. Bit
 * 1 marks a full invalidate and bit 0 marks a change reported by the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class FrameToolbarBindingImpl extends FrameToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The activity_toolbar layout is included inside slot 0, the root, and its binding lands
        // in slot 1; the frame takes slot 2, for an array of 3.
        includes.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{R.layout.activity_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frame, 2);
    }

    public final ConstraintLayout constraintLayout;
    public long dirtyFlags;

    public FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar binding, which is the
        // slot onFieldChange handles.
        super(bindingComponent, root, 1, (FrameLayout)bindings[2],
            (ToolbarBinding)bindings[1]);
        dirtyFlags = -1L;
        constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        // Links the toolbar as a child binding so that its rebind requests are routed through this
        // binding.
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
        // Checked after the lock is released, so a toolbar with work still pending keeps this
        // binding pending.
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
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only bit 0 and keeps a pending full-invalidate bit 1 if one is present.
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
        ViewDataBinding.executeBindingsOn(toolbar);
    }

}
