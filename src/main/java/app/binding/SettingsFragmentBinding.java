/*
 * Binds fragment_mine: mapBindings finds the root and the three rows by the ids in sViewsWithIds
 * and returns them in four slots, which the constructor casts into its fields before the binding
 * is stored on the root. No values are bound, so callers work with the row fields directly and the
 * flag methods only track a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

/**
 * Binding for fragment_mine: the personal info, about and factory reset rows of the "mine" tab.
 * No base class holds these fields, so this one class holds both the fields and the ids.
 */
public class SettingsFragmentBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings looks for no included layouts and every slot holds a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_setting_rl, 1);
        sViewsWithIds.put(R.id.about_rl, 2);
        sViewsWithIds.put(R.id.reset_rl, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout aboutRl;
    @NonNull
    public final RelativeLayout infoSettingRl;
    @NonNull
    public final RelativeLayout resetRl;
    public long mDirtyFlags = -1L;

    public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, so the setTag(null) on rootLayout below clears the same tag that
        // the other bindings clear through root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The rows are read by slot number, not in field order: 1 is info, 2 about, 3 reset. All
        // three are RelativeLayouts, so the casts would not catch a mixed-up index.
        this.infoSettingRl = (RelativeLayout) bindings[1];
        this.aboutRl = (RelativeLayout) bindings[2];
        this.resetRl = (RelativeLayout) bindings[3];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            // True while any dirty bit is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
