/*
 * Builds the binding behind ItemDrinkBinding, whose layout has no variables or expressions.
 * mapBindings fills four slots, with the ConstraintLayout root in slot 0 and the two text views
 * and the Switch in slots 1 to 3. The constructor passes those three views to the superclass.
 * invalidateAll sets bit 0x1 of mDirtyFlags, and each pass only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class ItemDrinkBindingImpl extends ItemDrinkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 3 must match the casts in the constructor and stay below the array length
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remind_type_tv, 1);
        sViewsWithIds.put(R.id.select_time_tv, 2);
        sViewsWithIds.put(R.id.switch_s, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public ItemDrinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDrinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Switch) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapping has located the view.
        this.root.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only the flags count as pending work; the layout has no nested bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            default: {
                return false;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
