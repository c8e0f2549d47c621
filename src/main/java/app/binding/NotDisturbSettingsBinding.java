/*
 * Binds the settings screen layout with an included toolbar: seventeen slots are mapped, fifteen
 * views and the toolbar's child binding go to NotDisturbSettingsBaseBinding, and slot 0 keeps the
 * root ConstraintLayout. The toolbar is registered as local field 0, so a change inside it arrives
 * in onFieldChange and sets bit 0x1 of dirtyFlags, while invalidateAll sets bit 0x2. Every
 * lifecycle call is forwarded to the toolbar as well: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs its bindings after clearing this flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class NotDisturbSettingsBinding extends NotDisturbSettingsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen entries match the seventeen slots; setIncludes on the root (index 0) puts the
        // activity_toolbar include into slot 1 as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[]{"activity_toolbar"},
                new int[]{1},
                new int[]{R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id'd views start at slot 2 because slot 1 is the included toolbar; they run up to slot
        // 16.
        sViewsWithIds.put(R.id.not_disturb_rl, 2);
        sViewsWithIds.put(R.id.not_disturb_switch, 3);
        sViewsWithIds.put(R.id.start_time_rl, 4);
        sViewsWithIds.put(R.id.not_disturb_start_time_tv, 5);
        sViewsWithIds.put(R.id.end_time_rl, 6);
        sViewsWithIds.put(R.id.not_disturb_end_time_tv, 7);
        sViewsWithIds.put(R.id.raise_wrist_rl, 8);
        sViewsWithIds.put(R.id.raise_wrist_switch, 9);
        sViewsWithIds.put(R.id.screen_time_rl, 10);
        sViewsWithIds.put(R.id.screen_time_tv, 11);
        sViewsWithIds.put(R.id.time_mode_rl, 12);
        sViewsWithIds.put(R.id.time_mode_tv, 13);
        sViewsWithIds.put(R.id.length_unit_mode_rl, 14);
        sViewsWithIds.put(R.id.length_unit_mode_tv, 15);
        sViewsWithIds.put(R.id.device_upgrade_rl, 16);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Two bits in use: 0x1 for a toolbar change, 0x2 for a full invalidate. The initial -1 keeps
     * the binding pending until the constructor sets it.
     */
    public long dirtyFlags = -1;

    public NotDisturbSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public NotDisturbSettingsBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar; views are passed in base-class
        // parameter order, for example slot 16 (device_upgrade_rl) first and the toolbar in slot 1
        // last.
        super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[16],
                (android.widget.RelativeLayout) bindings[6],
                (android.widget.RelativeLayout) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[7],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.Switch) bindings[3],
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.Switch) bindings[9],
                (android.widget.RelativeLayout) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.TextView) bindings[13],
                (ToolbarBinding) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar binding a child of this one, so its changes are reported back as local
        // field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit 0x2; the toolbar bit 0x1 is set separately by
            // onChangeToolbar.
            dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so both bindings are rebuilt in the same pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this flag is 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Example: after invalidateAll (2) and a toolbar change (2 | 1 = 3), this resets the
            // flag to 0 in one step.
            dirtyFlags = 0;
        }
        // Runs the toolbar's own bindings after this binding's flag is cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variable value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    // ORs the toolbar bit in so a pending full invalidate (0x2) is kept.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
