/*
 * Binds activity_heart_rate_detail onto HeartRateBaseBinding. mapBindings fills ten slots: the
 * root at 0, the included toolbar's binding at 1, and the day picker, chart, figures, details
 * entrance, time and button at 2 to 9. The second constructor passes them in the base's
 * alphabetical argument order. The toolbar is what executeBindings acts on, so hasPendingBindings
 * and invalidateAll also reach into it.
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
 * Binding for activity_heart_rate_detail: toolbar, day picker, heart rate chart, the three figures,
 * the latest reading and the measure button.
 */
public class HeartRateFragmentBinding extends HeartRateBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: the root, the toolbar include at 1 and the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 receives the toolbar's binding object rather than its view, which the
        // (ToolbarBinding) bindings[1] cast depends on.
        sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 2);
        sViewsWithIds.put(R.id.heart_rate_chart, 3);
        sViewsWithIds.put(R.id.avg_value_tv, 4);
        sViewsWithIds.put(R.id.max_value_tv, 5);
        sViewsWithIds.put(R.id.min_value_tv, 6);
        sViewsWithIds.put(R.id.data_details_entrance, 7);
        sViewsWithIds.put(R.id.data_time_tv, 8);
        sViewsWithIds.put(R.id.measure_bt, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as -1, every bit set, so the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public HeartRateFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HeartRateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the toolbar as local field 0. The slots read 4,
        // 7, 8, 2, 3, 5, 9, 6, 1 because they follow the base's alphabetical parameters, from
        // avgValueTv to toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evritix.zrun.ui.view.DatePickerView) bindings[2]
            , (com.evritix.zrun.ui.view.HeartDayChart) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.evritix.zrun.ui.view.ThemeButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (ToolbarBinding) bindings[1]
            );
        // Slot 0 is the root; the base's arguments leave it out, so this field keeps it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        root.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar asks for is
        // scheduled through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can still have a rebind pending while no flag is set here.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is full rebind; 0x1 is set by toolbar changes.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes it rebind fully when executeBindingsOn next
        // reaches it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change with local field 0 and field id 0 sets bit 0x1 and asks for a rebind; any
        // other change returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
