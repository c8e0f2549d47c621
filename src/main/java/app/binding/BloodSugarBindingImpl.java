/*
 * Builds the concrete binding for this layout from a 12-slot view array that
 * ViewDataBinding.mapBindings fills. The static tables put the included toolbar in slot 1 and the
 * id-mapped views in slots 2 to 11. Two bits of mDirtyFlags are used: invalidateAll writes 0x2,
 * and a toolbar change ORs in 0x1. executeBindings clears both and forwards the pass to the
 * included toolbar, since this layout binds no values of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.DatePickerView;

public class BloodSugarBindingImpl extends BloodSugarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the array length given to mapBindings; slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The activity_toolbar layout included under the root (index 0) maps its binding to slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 2);
        sViewsWithIds.put(R.id.chart_rl, 3);
        sViewsWithIds.put(R.id.chart_detail_blood_sugar, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.min_tv, 6);
        sViewsWithIds.put(R.id.max_tv, 7);
        sViewsWithIds.put(R.id.data_details_entrance, 8);
        sViewsWithIds.put(R.id.data_time_tv, 9);
        sViewsWithIds.put(R.id.content_ll, 10);
        sViewsWithIds.put(R.id.reference_ll, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public BloodSugarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BloodSugarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included toolbar is observed as local field 0,
        // which onFieldChange() dispatches.
        super(bindingComponent, root, 1
            , (LineChart) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (DatePickerView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[11]
            , (ToolbarBinding) bindings[1]
            );
        // Slot 0 is the root view; its tag is cleared once mapping no longer needs it.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Makes the toolbar binding a child of this one, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending work in the included toolbar now instead of waiting for its own
        // scheduled pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 toolbar bit is replaced; both bits
                // lead to the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and the value ignored.
        switch(variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) localFieldObject, fieldId);
            default: {
                return false;
            }
        }
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind;
     * other ids return false.
     */
    private boolean onChangeToolbar(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
