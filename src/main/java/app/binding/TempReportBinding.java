/*
 * Binds an 11-slot layout: a root ConstraintLayout, an included toolbar, a DatePickerView, a
 * LineChart in a RelativeLayout, a row with min and max TextViews, a details entrance with a time
 * TextView, and a Button. mapBindings finds the views, and the second constructor passes them to
 * TempReportBindingBase. The toolbar is the only observed field. Dirty bit 0x1 marks a toolbar
 * change and 0x2 a full invalidation. executeBindings clears both bits and runs the toolbar's
 * bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TempReportBinding extends TempReportBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the activity_toolbar include, and the ids fill slots 2 to
        // 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{com.evritix.zrun.R.layout.activity_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Every id owns a fixed slot that the constructor reads back by index.
        sViewsWithIds.put(com.evritix.zrun.R.id.date_picker, 2);
        sViewsWithIds.put(com.evritix.zrun.R.id.chart_rl, 3);
        sViewsWithIds.put(com.evritix.zrun.R.id.chart_detail_temp, 4);
        sViewsWithIds.put(com.evritix.zrun.R.id.linearLayout2, 5);
        sViewsWithIds.put(com.evritix.zrun.R.id.min_tv, 6);
        sViewsWithIds.put(com.evritix.zrun.R.id.max_tv, 7);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_details_entrance, 8);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_time_tv, 9);
        sViewsWithIds.put(com.evritix.zrun.R.id.measure_bt, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TempReportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TempReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. For example, slot 7 (max_tv) goes to
        // maxTv, slot 10 to the Button and slot 6 to minTv. The count, the id table and this list
        // must stay in step.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.evritix.zrun.ui.view.DatePickerView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.rootLayout.setTag(null);

        // Links the toolbar binding to this one, then stores this binding on the root view.
        setContainedBinding(toolbar);setRootTag(root);
        // Overwrites the initializer's all-ones flags with 0x2.
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // fieldId 0 means the whole toolbar object changed. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, so a pending toolbar bit is replaced by the full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes the next pass rebind it as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts work left in the toolbar binding as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id returns true.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps a concurrent toolbar change for the next pass.
            mDirtyFlags = 0;
        }
        // The only bind work is the toolbar's own pending bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
