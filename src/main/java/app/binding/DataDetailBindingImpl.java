/*
 * Binds the data-detail layout to RangeBarBinding. Nine slots hold the root, the included toolbar
 * binding and seven id-mapped views, which the constructor casts and passes up in the superclass's
 * parameter order. The toolbar becomes a child binding, and the flag methods record only whether a
 * rebind is pending. executeBindings clears the flags and runs the toolbar.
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

public class DataDetailBindingImpl extends RangeBarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the activity_toolbar include; slots 2 to 8 come from the
        // ids below. For example, R.id.measure_bt fills slot 8 and is passed on as the Button.
        sIncludes =new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_ll, 2);
        sViewsWithIds.put(R.id.data_value_tv, 3);
        sViewsWithIds.put(R.id.rang_progress_bar, 4);
        sViewsWithIds.put(R.id.data_details_entrance, 5);
        sViewsWithIds.put(R.id.data_time_tv, 6);
        sViewsWithIds.put(R.id.content_ll, 7);
        sViewsWithIds.put(R.id.measure_bt, 8);
    }
    /**
     * The starting value -1 marks everything dirty until the constructor's invalidateAll sets it
     * to 2, the whole-layout bit. Toolbar changes later OR in 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout2;

    public DataDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DataDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows RangeBarBinding's constructor, so slots go 2, 7, 5, 6, 3, 8,
        // 4, 1. The two LinearLayout slots and the two TextView slots sit next to each other, so
        // swapping either pair would still compile.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (com.evritix.zrun.ui.view.RangeProgressBar) bindings[4]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Adopting the toolbar routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass rather than on the toolbar's own
        // schedule.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * This method is public, so code outside the class can also mark the toolbar bit. It sets 0x1
     * only for fieldId 0, the all-properties change.
     */
    public final boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
