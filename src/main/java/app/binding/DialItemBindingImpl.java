/*
 * Builds the binding for a layout holding an image, a container and a text view, with no variables
 * to bind. mapBindings fills a four-slot array, with the root in slot 0 and the id-mapped views in
 * slots 1 to 3, and the constructor hands those slots to the superclass. Only bit 0x1 of
 * mDirtyFlags is used: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class DialItemBindingImpl extends DialItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings fills; the indices must stay
        // below the length 4 passed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dial_iv, 1);
        sViewsWithIds.put(R.id.bt_rl, 2);
        sViewsWithIds.put(R.id.describe_tv, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public DialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        // Slot 0 is the root; its tag is cleared once mapping is done.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions exist in this layout, so a pass only resets the flags.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
        // Every variable id is accepted and ignored with a true result.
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
