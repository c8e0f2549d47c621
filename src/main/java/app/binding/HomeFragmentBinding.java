/*
 * Binds fragment_home onto RefreshImageListBinding. mapBindings walks the root once and fills
 * eight slots: the root at 0 and the views listed in sViewsWithIds at 1 to 7. The second
 * constructor hands slots 2, 6, 1, 3, 7, 4, 5 to the base in its parameter order. There are no
 * variables and no observed fields, so a rebind only clears mDirtyFlags.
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
 * Binding for fragment_home: the header bar with its add/remind/share icons, and the refreshable
 * card list.
 */
public class HomeFragmentBinding extends RefreshImageListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_bar, 1);
        sViewsWithIds.put(R.id.add_icon, 2);
        sViewsWithIds.put(R.id.remind_icon, 3);
        sViewsWithIds.put(R.id.share_icon, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.frameLayout2, 6);
        // rv takes slot 7, the highest, which is why mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views in id order: add_icon (its backButton, opens the device search),
        // frameLayout2, home_bar, remind_icon, rv, share_icon, smart_refresh_layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // The root ConstraintLayout from slot 0; the base's arguments leave it out, so this field
        // keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings matched; setRootTag then ties this binding to the
        // root view.
        root.setTag(null);
        setRootTag(root);
        // Called last so that every view field is set before the rebind it schedules.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every change is refused.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for any id.
        return true;
    }
}
