/*
 * Binds the reminder edit layout, which includes activity_toolbar and has no variables. The
 * constructor maps nineteen slots, root in slot 0, the toolbar include in slot 1 and seventeen
 * views by id, hands them to RemindEditBinding, and registers and invalidates the toolbar.
 * Rebinding only clears this binding's flags and runs the toolbar's bindings; the only observed
 * field is the toolbar at local id 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class RemindEditBindingImpl extends RemindEditBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the nineteen slots; the include lives inside the root, slot 0, and fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[]{"activity_toolbar"},
        new int[]{1}, new int[]{R.layout.activity_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 2);
    sViewsWithIds.put(R.id.time_wheel_layout, 3);
    sViewsWithIds.put(R.id.repeat_tv, 4);
    // The id linearLayout fills slot 5, which is passed as repeatContainer.
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.tv_remind_repeat_mon, 6);
    sViewsWithIds.put(R.id.tv_remind_repeat_tue, 7);
    sViewsWithIds.put(R.id.tv_remind_repeat_wed, 8);
    sViewsWithIds.put(R.id.tv_remind_repeat_thu, 9);
    sViewsWithIds.put(R.id.tv_remind_repeat_fri, 10);
    sViewsWithIds.put(R.id.tv_remind_repeat_sat, 11);
    sViewsWithIds.put(R.id.tv_remind_repeat_sun, 12);
    sViewsWithIds.put(R.id.ring_tv_rl, 13);
    sViewsWithIds.put(R.id.ring_tv, 14);
    sViewsWithIds.put(R.id.switch_s, 15);
    sViewsWithIds.put(R.id.ring_select_rl, 16);
    sViewsWithIds.put(R.id.ring_name_tv, 17);
    sViewsWithIds.put(R.id.delete_bt, 18);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public RemindEditBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public RemindEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow RemindEditBinding's parameter order, not slot order: delete_bt in slot 18 comes
    // first, and the weekday views go Friday, Monday, Saturday, Sunday, Thursday, Tuesday,
    // Wednesday from slots 10, 6, 11, 12, 9, 7, 8.
    super(bindingComponent, root, 1
        , (com.evritix.zrun.ui.view.ThemeButton) bindings[18]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.Switch) bindings[15]
        , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[3]
        , (ToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the toolbar a child of this binding, so its rebind requests go through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings in the same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so a full refresh reaches the included views.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 means the toolbar reported a change; setting 0x1 and returning true lets a rebind
   * be scheduled.
   */
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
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
      flag 1 (0x2L): null
    flag mapping end*/
}
