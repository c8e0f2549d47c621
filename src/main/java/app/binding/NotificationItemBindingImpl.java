/*
 * Concrete notification row binding that resolves the icon, label and switch once by id and keeps
 * a single dirty bit. With nothing to bind, executing bindings only clears that bit, and
 * setVariable reports success for any id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots are root 0, notify_icon 1, notify_name_tv 2 and switch_s 3, so the bindings array is
     * sized 4.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.notify_icon, 1);
        viewIdMap.put(R.id.notify_name_tv, 2);
        viewIdMap.put(R.id.switch_s, 3);
    }

    public final ConstraintLayout constraintLayout;

    public long dirtyFlags;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (Switch)bindings[3]);
        // -1 marks all bits dirty until invalidateAll replaces it with bit 0 and asks for a
        // rebind.
        dirtyFlags = -1L;
        constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags against executeBindings clearing it on another thread.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no fields are observed and every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
