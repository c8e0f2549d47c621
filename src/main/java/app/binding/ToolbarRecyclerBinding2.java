/*
 * Binds activity_ai_dial: mapBindings puts the toolbar's nested binding in slot 1 and the
 * LinearLayout and list in slots 2 and 3, and the base receives all three while the root stays in
 * this class. Because the toolbar is registered as contained, every rebind, pending check and
 * invalidation here also covers it, and onFieldChange raises 0x1 when the toolbar reports a
 * whole-object change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

/**
 * Binding for activity_ai_dial: the included toolbar and the style list inside a LinearLayout.
 */
public class ToolbarRecyclerBinding2 extends ToolbarRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root, the toolbar include at 1 and the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include tagged activity_toolbar inside the root (slot 0) is bound with
        // R.layout.activity_toolbar into slot 1, which is why that slot is cast to ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ToolbarRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants list, LinearLayout, toolbar: slots 3, 2, 1. The local field count of 1
        // matches the single id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        root.setTag(null);
        // From here on, the toolbar's rebind requests go through this binding rather than being
        // scheduled on their own.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the toolbar has work, even when this binding's own flags are clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is full rebind; 0x1 is set by toolbar changes.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind reaches its views.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-object change on local field 0; both must match for the flag to
        // be set.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
