/*
 * Binds a layout with a ConstraintLayout root holding a close ImageView, a WheelView and a
 * ThemeButton. There are no includes, variables or observed fields, so the single dirty bit only
 * records that a bind pass is due. Views are reached through the superclass fields after
 * mapBindings has found them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WheelDialogBinding2 extends WheelDialogBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0, and these ids fill slots 1 to 3, the four slots given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evritix.zrun.R.id.close_iv, 1);
        sViewsWithIds.put(com.evritix.zrun.R.id.wheel_view, 2);
        sViewsWithIds.put(com.evritix.zrun.R.id.ok_bt, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WheelDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WheelDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes no fields. The arguments are in base-constructor order, so slot 3 (ok_bt) is
        // passed before slot 2 (wheel_view).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evritix.zrun.ui.view.ThemeButton) bindings[3]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after it is mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the field initializer, so the all-ones flags become 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays set from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id returns true without effect.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing depends on data, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
