/*
 * Binds home_sport_card: mapBindings collects the card root and seven views into eight slots, the
 * constructor hands all eight to the base, and the binding is stored on the root. executeBindings
 * fills no views, so the values reach the icon and texts through the base's fields, and the flags
 * only mark a pending rebind.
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
 * Binding for home_sport_card: the card (root) with the last sport's icon, type, date, time, speed
 * and distance.
 */
public class SportHistoryCardBinding extends HomeSportCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.big_sport_icon, 1);
        sViewsWithIds.put(R.id.sport_type_tv, 2);
        sViewsWithIds.put(R.id.sport_history_tv, 3);
        sViewsWithIds.put(R.id.sport_time_tv, 4);
        sViewsWithIds.put(R.id.sport_speed_tv, 5);
        sViewsWithIds.put(R.id.sport_distance_tv, 6);
        sViewsWithIds.put(R.id.km_unit_tv, 7);
    }
    public long mDirtyFlags = -1L;

    public SportHistoryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids; it must stay at least one more than the highest slot,
        // so a new id needs both a new entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SportHistoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameters follow its own order (icon, km_unit_tv, card, sport_distance_tv,
        // sport_history_tv, sport_speed_tv, sport_time_tv, sport_type_tv), not the slot numbers.
        // Six are TextViews, so swapping two of their indices compiles and runs but shows a value
        // in the wrong text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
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
