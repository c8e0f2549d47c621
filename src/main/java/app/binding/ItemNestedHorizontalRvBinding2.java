/*
 * Binds item_nested_horizontal_rv: mapBindings fills three slots (root, title, list), the base
 * receives the list and the title, and the root ConstraintLayout is held in this class's own
 * field. No values are bound, so the flag methods only report and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

/**
 * Binding for item_nested_horizontal_rv: a category title above a horizontal dial list.
 */
public class ItemNestedHorizontalRvBinding2 extends ItemNestedHorizontalRvBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins with every bit set; the constructor's invalidateAll overwrites it with 0x1 before the
     * constructor returns.
     */
    public long mDirtyFlags = -1L;

    public ItemNestedHorizontalRvBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemNestedHorizontalRvBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list before the title, the reverse of their slot numbers; swapping
        // the two indices would fail at runtime with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Binds nothing to the views; clearing the flags is all it takes to finish a pending
        // rebind here.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
