/*
 * Binds a two-text item layout: three slots are mapped, the two text views go to the
 * ItemDrinkSettingBinding superclass, and the root ConstraintLayout stays here. With no variables
 * or observed fields, the rebind cycle only sets, reports and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class RepeatItemBinding extends ItemDrinkSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // title_tv is slot 1 and repeat_tv slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.repeat_tv, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 marks the binding pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public RepeatItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RepeatItemBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // Superclass order puts repeat_tv (slot 2) before title_tv (slot 1).
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag from mapping before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views; clearing the flag ends the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever recorded.
        return false;
    }

}
