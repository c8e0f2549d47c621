/*
 * Binds the sport summary layout: a ConstraintLayout root with an included activity_toolbar and
 * twelve mapped views, passed to SportSummaryBinding. Construction maps fourteen slots, hands them
 * over in the parent's parameter order, makes the toolbar binding a contained binding and
 * schedules the first rebind. The toolbar binding is local field 0, and a change to it sets bit
 * 0x1. invalidateAll sets 0x2 and also invalidates the toolbar, while executeBindings clears both
 * bits and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evritix.zrun.R;

public class SportSummaryBindingImpl extends SportSummaryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The root in slot 0 includes activity_toolbar into slot 1, and the twelve ids fill slots
        // 2 to 13, giving 14 in all.
        includes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.select_ll, 2);
        viewIds.put(R.id.select_sport_mode_rl, 3);
        viewIds.put(R.id.sport_type_tv, 4);
        viewIds.put(R.id.select_time_rl, 5);
        viewIds.put(R.id.select_time_tv, 6);
        viewIds.put(R.id.summary_ll, 7);
        viewIds.put(R.id.time_tv, 8);
        viewIds.put(R.id.distance_tv, 9);
        viewIds.put(R.id.duration_tv, 10);
        viewIds.put(R.id.frequency_tv, 11);
        viewIds.put(R.id.kcal_tv, 12);
        viewIds.put(R.id.rv, 13);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SportSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    public SportSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. distanceTv is slot 9 but
        // comes first, and sportTypeTv comes from slot 4 as the tenth view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // toolbarBinding is assigned by the parent constructor, so it can be used here only after
        // super has returned.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings after clearing, so one pass updates both levels.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's bits are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also resets the toolbar, so a forced refresh reaches the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 is handled. It ORs in 0x1 and returns true to ask for a rebind, while
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
