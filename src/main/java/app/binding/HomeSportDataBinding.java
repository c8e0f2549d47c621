/*
 * Binds home_rectangle_card, whose root is the CardView itself. mapBindings fills five slots, with
 * the card at 0 and the icon, title, value and range bar at 1 to 4. The constructor passes them to
 * HomeRectangleCardBinding with the card last. Rebinds write nothing; mDirtyFlags only says
 * whether one is pending.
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
 * Binding for home_rectangle_card: the card (root), its icon, title, value and range bar.
 */
public class HomeSportDataBinding extends HomeRectangleCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_type_iv, 1);
        sViewsWithIds.put(R.id.data_type_name_tv, 2);
        sViewsWithIds.put(R.id.data_tv, 3);
        sViewsWithIds.put(R.id.rang_progress_bar, 4);
    }
    /**
     * Stays -1 until the first executeBindings, so a fresh binding reports itself as pending.
     */
    public long mDirtyFlags = -1L;

    public HomeSportDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeSportDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's order is title (slot 2), value (3), icon (1) and range bar (4), then the card
        // from slot 0. The card is the root, so this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.evritix.zrun.ui.view.RangeProgressBar) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tag that mapBindings read; setRootTag then stores this binding on the card.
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
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
