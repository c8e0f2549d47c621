/*
 * Builds the binding behind MainBottomBinding, which has no variables. mapBindings fills three
 * slots: the root in 0, the FrameLayout in 1 and the BottomNavigationView in 2. The constructor
 * casts them into the superclass fields. Only bit 0x1 of mDirtyFlags is ever set, by
 * invalidateAll, and each pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evritix.zrun.R;

public class MainBottomBindingImpl extends MainBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f_content, 1);
        sViewsWithIds.put(R.id.bnv, 2);
    }

    public MainBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 covers slot 0 and the two id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // root is the superclass field just filled from slot 0; its mapping tag is cleared here.
        this.root.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x1 and schedules a pass through the base class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value, since no variables exist.
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observed fields exist, so no change is ever handled.
        switch (index) {
            default: {
                return false;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
