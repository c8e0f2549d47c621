/*
 * Binds the main tabs layout, which includes activity_toolbar as a child binding and declares no
 * variables. The constructor maps the root, a top ConstraintLayout, a TabLayout, a ViewPager2 and
 * the toolbar into five slots, passes them to AbstractMainBinding, marks the toolbar as contained
 * and invalidates both bindings. A rebind clears this binding's flags and then runs the toolbar's
 * pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class MainTabsBindingImpl extends AbstractMainBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"activity_toolbar"},
        new int[]{1}, new int[]{R.layout.activity_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_cl, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.pager, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public MainTabsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, the included toolbar at local id 0; the pager in slot 4 comes first to
    // match the parent's parameter order.
    super(bindingComponent, root, 1
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (ToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar is asked too, so pending work inside the include keeps this binding reported as
    // pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-invalidate flag; executeBindings clears every bit without testing any
      // of them.
      mDirtyFlags = 0x2L;
    }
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
   * Field id 0 from the toolbar sets bit 0x1 and returns true so a rebind follows; any other id is
   * ignored.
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
