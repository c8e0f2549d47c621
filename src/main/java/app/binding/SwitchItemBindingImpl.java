/*
 * Maps an inflated screen with an included toolbar, a switch and a time label into
 * SwitchItemBinding, and keeps the toolbar binding in step with it. The toolbar binding is
 * contained: its rebinds run from this executeBindings, its pending state counts toward
 * hasPendingBindings, and invalidateAll cascades to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evritix.zrun.R;

public class SwitchItemBindingImpl extends SwitchItemBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the toolbar changed and 0x2 means a full rebind; -1 keeps all bits set until the
   * first executeBindings.
   */
  public long mDirtyFlags = -1L;

  static {
    // Root slot 0 includes activity_toolbar into slot 1; the switch and the time label take slots
    // 2 and 3 of 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_s, 2);
    sViewsWithIds.put(R.id.time_tv, 3);
  }

  public SwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.Switch) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (ToolbarBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only this binding's flags are cleared here; the toolbar keeps and clears its own flags
        // when executeBindingsOn runs it.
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
   * Field id 0 stands for a change to every property; only that case sets bit 0x1 and reports
   * true.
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
