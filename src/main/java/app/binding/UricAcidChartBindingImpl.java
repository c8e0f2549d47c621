/*
 * Maps an inflated uric acid chart screen into the fields of BloodSugarDetailBinding. These are an
 * included toolbar, a date picker, a line chart inside its container, minimum and maximum labels,
 * a details entrance with a time label, and the content and reference containers. The toolbar
 * binding, held in toolbarLayout, is contained, so this binding runs its pending bindings, reports
 * its pending state and invalidates it along with itself. No variables are bound, so each pass
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evritix.zrun.R;

public class UricAcidChartBindingImpl extends BloodSugarDetailBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0 includes activity_toolbar, whose binding goes in slot 1; the ids below fill slots 2
    // to 11 of a 12-slot array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_picker, 2);
    sViewsWithIds.put(R.id.chart_rl, 3);
    sViewsWithIds.put(R.id.chart_detail_uric_acid, 4);
    sViewsWithIds.put(R.id.linearLayout2, 5);
    sViewsWithIds.put(R.id.min_tv, 6);
    sViewsWithIds.put(R.id.max_tv, 7);
    sViewsWithIds.put(R.id.data_details_entrance, 8);
    sViewsWithIds.put(R.id.data_time_tv, 9);
    sViewsWithIds.put(R.id.content_ll, 10);
    sViewsWithIds.put(R.id.reference_ll, 11);
  }

  public UricAcidChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public UricAcidChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are matched to the superclass constructor by position. For example, slot 4, the
    // view with id chart_detail_uric_acid, is cast to a LineChart and passed first.
    super(bindingComponent, root, 1
      , (com.github.mikephil.charting.charts.LineChart) bindings[4]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[10]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (com.evritix.zrun.ui.view.DatePickerView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.RelativeLayout) bindings[11]
      , (ToolbarBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the toolbar's container, so toolbar rebind requests are scheduled
    // through it.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 records a full rebind; bit 0x1 is set only when the toolbar reports a change in
        // local slot 0.
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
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
