/*
 * Ties the About layout's views to AbstractAboutBinding. The static tables tell mapBindings which
 * of seven slots each view fills. The constructor passes those slots up and adopts the included
 * toolbar binding as a child. The flag methods only record whether a rebind is pending. Executing
 * bindings evaluates nothing here: it clears the flags and runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class AboutBindingImpl extends AbstractAboutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Slot 1 receives the binding of the activity_toolbar include found
        // under the root, and slots 2 to 6 are the id-mapped views listed below.
        sIncludes =new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_iv, 2);
        sViewsWithIds.put(R.id.app_version_name_tv, 3);
        sViewsWithIds.put(R.id.app_version_code_tv, 4);
        sViewsWithIds.put(R.id.privacy_policy_rl, 5);
        sViewsWithIds.put(R.id.service_rl, 6);
    }
    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation. The starting value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout0;

    public AboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar, which onFieldChange
        // dispatches on. Slot 4 goes first because the superclass takes appVersionCodeTv first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout0.setTag(null);
        // Makes the toolbar forward its rebind requests to this binding, whose executeBindings
        // then runs it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a toolbar change that arrives meanwhile sets
        // a fresh bit instead of being wiped.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0, a change to all of the toolbar's properties, marks bit 0x1. Returning
        // true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
