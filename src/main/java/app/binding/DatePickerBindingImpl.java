/*
 * Concrete date picker binding that finds the root and its three child views once by id and keeps
 * a one-bit dirty flag. No values are bound, so executing bindings only clears the flag, and any
 * variable that is set is accepted without effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.ThemeButton;

public class DatePickerBindingImpl extends DatePickerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots are root 0, close_iv 1, wheel_view 2 and ok_bt 3; the constructor casts each slot to
     * its view type.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.close_iv, 1);
        viewIdMap.put(R.id.wheel_view, 2);
        viewIdMap.put(R.id.ok_bt, 3);
    }

    public final ConstraintLayout constraintLayout;

    public long dirtyFlags;

    public DatePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 4 is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public DatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in slot order 1, 3, 2 to match the parent's close, button and wheel
        // parameters.
        super(bindingComponent, root, 0, (ImageView)bindings[1],
            (ThemeButton)bindings[3], (DateWheelLayout)bindings[2]);
        dirtyFlags = -1L;
        constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 from construction, counts as pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
