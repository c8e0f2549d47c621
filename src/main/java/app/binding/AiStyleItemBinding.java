/*
 * Binds an item layout with four id'd child views: the inflated tree is mapped into a five-slot
 * array, four slots go to the ItemAiStyleBinding superclass and slot 0, the root ConstraintLayout,
 * is kept here. No variables or observed fields are declared, so the rebind cycle is one dirty
 * bit: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class AiStyleItemBinding extends ItemAiStyleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for the include table.
        sIncludes = null;

        // Each id names a slot in the bindings array; slot 0 is kept for the root, so these four
        // ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_rl, 1);
        sViewsWithIds.put(R.id.ai_style_iv, 2);
        sViewsWithIds.put(R.id.selected_icon, 3);
        sViewsWithIds.put(R.id.style_name_tv, 4);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set) so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public AiStyleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 must cover every slot index used below, 0 to 4; a smaller count would leave a
        // mapped slot outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AiStyleItemBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (ai_style_iv)
        // comes first, then slot 1 (img_rl), 3 and 4.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so a fresh binding always runs
        // executeBindings once.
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
        // No expressions are bound, so resetting the flag is the whole rebind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable ever registers and there is no change to
        // record.
        return false;
    }

}
