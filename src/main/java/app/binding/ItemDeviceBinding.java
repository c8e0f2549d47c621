/*
 * Joins the item_device row to its base binding: mapBindings walks the view tree once and fills
 * four slots, the second constructor casts them into the base's fields, and the binding is stored
 * on the root. No values are bound, so the dirty-flag methods only record and clear a pending
 * rebind, while callers fill the views themselves.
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
 * Binding for item_device: the row (root), the MAC and name texts and the watch icon.
 */
public class ItemDeviceBinding extends DeviceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings returns; slot 0 is the root, so the
        // ids start at 1 and the count passed to mapBindings, 4, is one more than the number of
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_mac_tv, 1);
        sViewsWithIds.put(R.id.device_name_tv, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's nameTv is the MAC line and valueTv the name line, as ConnectActivity fills
        // them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root's layout tag is cleared before setRootTag stores this binding on the root, so
        // the binding can later be looked up from the view.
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
