/*
 * Turns an inflated blood pressure screen into a binding. The static tables tell mapBindings which
 * slot of the bindings array each view fills, and the constructor casts those slots into the
 * superclass fields and links the included toolbar binding as a child. No variables are bound, so
 * executeBindings only clears the dirty flags and runs the toolbar's bindings, and
 * hasPendingBindings also asks the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evritix.zrun.R;

public class BloodPressureLayoutBindingImpl extends BloodPressureLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the toolbar changed and bit 0x2 means a full rebind was requested; starting at
   * -1 sets every bit, so work is reported as pending until executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 0, the root, includes the activity_toolbar layout, whose binding lands in slot 1; the
    // array has 10 slots, and the ids below fill slots 2 to 9.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart_ll, 2);
    sViewsWithIds.put(R.id.bloodPressureView, 3);
    sViewsWithIds.put(R.id.high_pressure_tv, 4);
    sViewsWithIds.put(R.id.low_pressure_tv, 5);
    sViewsWithIds.put(R.id.data_details_entrance, 6);
    sViewsWithIds.put(R.id.data_time_tv, 7);
    sViewsWithIds.put(R.id.content_ll, 8);
    sViewsWithIds.put(R.id.measure_bt, 9);
  }

  public BloodPressureLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public BloodPressureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.evritix.zrun.ui.view.BloodPressureView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.evritix.zrun.ui.view.ThemeButton) bindings[9]
      , (ToolbarBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag now that mapBindings has read it.
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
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
   * Field id 0 means every property changed; only that case sets bit 0x1, and returning true tells
   * the base class a rebind is needed.
   */
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): toolbar
//   flag 1 (0x2L): null
// flag mapping end
