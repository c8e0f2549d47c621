/*
 * Binds a 27-slot layout: a root ConstraintLayout, an included toolbar, a DatePickerView, four
 * average TextViews in two rows, a LineChart inside a RelativeLayout, four LinearLayout rows of
 * min/max TextViews, and a details entrance with a time TextView. mapBindings finds the views, and
 * the second constructor passes them to BloodFatBindingBase. The toolbar binding is the only
 * observed field. Dirty bit 0x1 marks a toolbar change and 0x2 marks a full invalidation. A bind
 * pass clears both bits and then runs the toolbar's own bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BloodFatBinding extends BloodFatBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 receives the activity_toolbar include. The id table fills
        // slots 2 to 26, 27 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"activity_toolbar"}, new int[]{1}, new int[]{com.evritix.zrun.R.layout.activity_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot index that the constructor reads back. A new view needs a
        // free index below the slot count.
        sViewsWithIds.put(com.evritix.zrun.R.id.date_picker, 2);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_1_ll, 3);
        sViewsWithIds.put(com.evritix.zrun.R.id.avg_1, 4);
        sViewsWithIds.put(com.evritix.zrun.R.id.avg_2, 5);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_2_ll, 6);
        sViewsWithIds.put(com.evritix.zrun.R.id.avg_3, 7);
        sViewsWithIds.put(com.evritix.zrun.R.id.avg_4, 8);
        sViewsWithIds.put(com.evritix.zrun.R.id.chart_rl, 9);
        sViewsWithIds.put(com.evritix.zrun.R.id.chart_detail_blood_fat, 10);
        sViewsWithIds.put(com.evritix.zrun.R.id.linearLayout2, 11);
        sViewsWithIds.put(com.evritix.zrun.R.id.min_tv, 12);
        sViewsWithIds.put(com.evritix.zrun.R.id.max_tv, 13);
        sViewsWithIds.put(com.evritix.zrun.R.id.linearLayout4, 14);
        sViewsWithIds.put(com.evritix.zrun.R.id.min_tv_1, 15);
        sViewsWithIds.put(com.evritix.zrun.R.id.max_tv_1, 16);
        sViewsWithIds.put(com.evritix.zrun.R.id.linearLayout5, 17);
        sViewsWithIds.put(com.evritix.zrun.R.id.min_tv_2, 18);
        sViewsWithIds.put(com.evritix.zrun.R.id.max_tv_2, 19);
        sViewsWithIds.put(com.evritix.zrun.R.id.linearLayout6, 20);
        sViewsWithIds.put(com.evritix.zrun.R.id.min_tv_3, 21);
        sViewsWithIds.put(com.evritix.zrun.R.id.max_tv_3, 22);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_details_entrance, 23);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_time_tv, 24);
        sViewsWithIds.put(com.evritix.zrun.R.id.content_ll, 25);
        sViewsWithIds.put(com.evritix.zrun.R.id.reference_ll, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BloodFatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public BloodFatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot
        // 13 (max_tv) is passed to maxTv ahead of slot 12 (min_tv), and linearLayout2, 4, 5 and 6
        // land in detailLl1 to detailLl4. The slot count, the id table and this list must change
        // together.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.evritix.zrun.ui.view.DatePickerView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the view has been mapped.
        this.rootLayout.setTag(null);

        // Attaches the toolbar as a contained binding, then records this binding on the root view.
        setContainedBinding(toolbar);setRootTag(root);
        // Called after the field initializer, so it overwrites the all-ones start value with 0x2.
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // Only a change to the whole toolbar object (fieldId 0) sets a bit. Other field ids return
        // false and trigger nothing.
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
                // Plain assignment: any toolbar bit set earlier is dropped in favour of the
                // full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so both bindings rebind together.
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
        // Reports true if only the toolbar has work left, even when this binding's flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so any id returns true without effect.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets a toolbar change that arrives later set a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The only bind step here is running the toolbar binding's pending work.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is not observed and returns false.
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
