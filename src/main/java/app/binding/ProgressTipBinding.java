/*
 * Binds progress_layout: mapBindings fills five slots, slot 0 the root and 1 to 4 the ids in
 * sViewsWithIds, and the constructor passes four of them to the base and keeps the root
 * ConstraintLayout here. executeBindings sets no view values, so the bar and texts are driven
 * through the base's fields, and the flags only say whether a rebind is still pending.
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
 * Binding for progress_layout: the install title, the progress bar, its percentage and the tip.
 */
public class ProgressTipBinding extends ProgressItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.progress_tv, 3);
        sViewsWithIds.put(R.id.tip_tv, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor resets the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ProgressTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Three of the four views passed on are TextViews, so a wrong slot index among them still
     * compiles and runs but shows the percentage, tip or title in the wrong place; only the
     * ProgressBar slot is checked by its cast.
     */
    public ProgressTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views in id order: progressBar, progress_tv, tip_tv, tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        root.setTag(null);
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
