/*
 * Binds the device layout, which has no includes and no expressions. Seventeen slots (the root
 * plus sixteen views looked up by id) are cast and handed to AbstractDeviceBinding in its
 * alphabetical parameter order. After construction the class tracks a single dirty bit:
 * executeBindings clears it, and hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class DeviceBindingImpl extends AbstractDeviceBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, no child binding is set up. Each of slots 1 to 16 comes from one id
        // below; for example, R.id.connect_state_tv fills slot 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.home_device_bar, 2);
        sViewsWithIds.put(R.id.device_disconnected_state_layout, 3);
        sViewsWithIds.put(R.id.device_add_device_layout, 4);
        sViewsWithIds.put(R.id.device_connected_state_layout, 5);
        sViewsWithIds.put(R.id.device_name_tv, 6);
        sViewsWithIds.put(R.id.device_version_tv, 7);
        sViewsWithIds.put(R.id.device_mac_tv, 8);
        sViewsWithIds.put(R.id.device_state_icon, 9);
        sViewsWithIds.put(R.id.connect_state_tv, 10);
        sViewsWithIds.put(R.id.device_battery_icon, 11);
        sViewsWithIds.put(R.id.device_battery_tv, 12);
        sViewsWithIds.put(R.id.dividing_line, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.dial_rv, 15);
        sViewsWithIds.put(R.id.rv, 16);
    }
    /**
     * Only bit 0x1 is used. The starting value -1 marks the binding dirty until invalidateAll sets
     * it to 1 and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout0;

    public DeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because no observable is watched. Slots are reordered to
        // the superclass's alphabetical list, so the first argument is slot 10 and the last is
        // slot 14, the TextView mapped from R.id.textView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.rootLayout0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
