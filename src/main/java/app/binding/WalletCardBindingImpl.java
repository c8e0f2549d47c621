/*
 * Concrete WalletCardBinding for a ConstraintLayout root that holds an activity_toolbar include
 * and two RelativeLayout groups. The static tables tell mapBindings where each view goes in an
 * 8-slot array. The constructor casts the slots into the base fields and links the toolbar as a
 * contained binding, and the dirty-state methods cover both this binding and the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class WalletCardBindingImpl extends WalletCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // IncludedLayouts(8) matches the 8-slot array: the root at 0, the toolbar include at 1,
        // the wallet views at 2 to 4 and the carte views at 5 to 7.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{R.layout.activity_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.wallet_rl, 2);
        viewsWithIds.put(R.id.wallet_iv, 3);
        viewsWithIds.put(R.id.wallet_tv, 4);
        viewsWithIds.put(R.id.carte_rl, 5);
        viewsWithIds.put(R.id.carte_iv, 6);
        viewsWithIds.put(R.id.carte_tv, 7);
    }

    public final ConstraintLayout rootLayout;

    public WalletCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public WalletCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Wallet views (wallet_* ids, slots 2-4) first, then the toolbar, then the carte views
        // (slots 5-7), in the order of the base constructor.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (ToolbarBinding) bindings[1]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding as the toolbar binding's container before invalidateAll below calls
        // toolbar.invalidateAll.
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
        // The toolbar's bindings run only after this binding's flags are reset, within the same
        // executeBindings pass.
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
        // Returns true when this binding's flags are non-zero or the toolbar has pending work, and
        // false only when both are clean.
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
                // Example: the flags are 0 after a pass and the toolbar reports fieldId 0, so the
                // flags become 0x1 and a rebind is pending. Any other fieldId returns false and
                // leaves the flags alone.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


}
