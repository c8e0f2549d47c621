/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar, a StateLayout, a
 * RecyclerView and a ThemeButton. mapBindings fills a five-slot array from the two static tables,
 * and the second constructor hands those views to the superclass. The toolbar binding is observed
 * as local field 0. Bits in mDirtyFlags record a toolbar change (0x1) or a full invalidation
 * (0x2). executeBindings clears them and runs the toolbar's own bindings, because nothing else is
 * bound here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlarmListBinding extends StateRecyclerBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the activity_toolbar include goes to slot 1, and the ids below fill
        // slots 2 to 4, giving the five slots passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{com.evritix.zrun.R.layout.activity_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evritix.zrun.R.id.state, 2);
        sViewsWithIds.put(com.evritix.zrun.R.id.rv, 3);
        sViewsWithIds.put(com.evritix.zrun.R.id.add_alarm_clock, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AlarmListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AlarmListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used by the toolbar. Each cast must match
        // the slot filled in the static block, or it throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.evritix.zrun.ui.view.ThemeButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links the toolbar binding to this one and stores this binding on the root view.
        setContainedBinding(toolbar);setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones start value becomes 0x2.
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // fieldId 0 means the whole toolbar object changed. Example: after invalidateAll the flags
        // are 0x2, a toolbar change makes them 0x3, and executeBindings resets them to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending toolbar bit is replaced by the
                // full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With nothing of its own to bind, this only pushes the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
