/*
 * Maps an inflated sleep screen rooted in a NestedScrollView into the view fields of
 * SleepMonthBinding and runs a binding cycle with no variables. The id table assigns slots 2 to 17
 * to the date picker, charts, containers and text views, while slots 0 and 1, the scroll view and
 * a RelativeLayout, come from binding tags. The single dirty bit 0x1 only records a requested
 * rebind, which executeBindings clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evritix.zrun.R;

public class SleepDetailBindingImpl extends SleepMonthBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_picker, 2);
    sViewsWithIds.put(R.id.sleep_month_chart, 3);
    sViewsWithIds.put(R.id.data_details_ll, 4);
    sViewsWithIds.put(R.id.sleep_scale_chart, 5);
    sViewsWithIds.put(R.id.deep_sleep_duration, 6);
    sViewsWithIds.put(R.id.light_sleep_duration, 7);
    sViewsWithIds.put(R.id.awake_duration, 8);
    sViewsWithIds.put(R.id.total_sleep_duration, 9);
    sViewsWithIds.put(R.id.total_sleep_status, 10);
    sViewsWithIds.put(R.id.deep_sleep_percentage, 11);
    sViewsWithIds.put(R.id.deep_sleep_status, 12);
    sViewsWithIds.put(R.id.light_sleep_percentage, 13);
    sViewsWithIds.put(R.id.light_sleep_status, 14);
    sViewsWithIds.put(R.id.awake_percentage, 15);
    sViewsWithIds.put(R.id.awake_status, 16);
    sViewsWithIds.put(R.id.content_ll, 17);
  }

  public SleepDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots, numbered 0 through 17, one per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public SleepDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are matched to the superclass constructor by position, and each slot is cast to
    // the type that position expects, so a view of another type fails here with a
    // ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.LinearLayout) bindings[4]
      , (com.evritix.zrun.ui.view.DatePickerView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (com.evritix.zrun.ui.view.SleepMonthChart) bindings[3]
      , (com.evritix.zrun.ui.view.SleepPieChartView) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      );
    // Clears the binding tags of the two tagged views, relativeLayout and the root scroll view,
    // after mapping.
    this.relativeLayout.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass; with nothing bound, that pass only clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed (count 0), so no change can request a rebind.
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): null
// flag mapping end
