/*
 * Binds the image pick layout, which includes activity_toolbar as a child binding and has no
 * variables of its own. The constructor maps the root, three views by id and the included toolbar
 * into five slots, registers the toolbar as contained, then invalidates both. Rebinding clears
 * this binding's flags and runs the toolbar's pending bindings, and pending work in either makes
 * hasPendingBindings true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class ImagePickBindingImpl extends AbstractDialogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside slot 0, the root, and its binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"activity_toolbar"},
        new int[]{1}, new int[]{R.layout.activity_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_iv, 2);
    sViewsWithIds.put(R.id.select_img_bt, 3);
    sViewsWithIds.put(R.id.default_img_bt, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ImagePickBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ImagePickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.evritix.zrun.ui.view.ThemeButton) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.evritix.zrun.ui.view.ThemeButton) bindings[3]
        , (ToolbarBinding) bindings[1]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the toolbar a child of this binding, so a rebind request from the toolbar is routed
    // through this one.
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full invalidate; the toolbar is invalidated too so its own views refresh
      // in the same pass.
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
   * A whole-object change from the included toolbar, field id 0, sets bit 0x1; other field ids are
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
