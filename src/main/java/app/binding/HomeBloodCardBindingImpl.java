/*
 * Binds a HomeBloodModel to the two value text views of the blood card layout. setData stores and
 * observes the model, marks flag 0x1 dirty and schedules a rebind; a change reported by the model
 * also sets 0x1 through onFieldChange; invalidateAll sets 0x2. executeBindings then copies and
 * clears the flags under the lock and, if either bit is set, reads both values and hands them to
 * BindingAdapters to show.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import app.health.model.HomeBloodModel;
import com.evritix.zrun.R;

public class HomeBloodCardBindingImpl extends HomeBloodCardBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2, the two value text views, are absent here because they are found by tag rather
   * than by id; eleven slots are mapped in all.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blood_fat_card, 3);
    sViewsWithIds.put(R.id.data_type_iv, 4);
    sViewsWithIds.put(R.id.data_type_name_tv, 5);
    sViewsWithIds.put(R.id.chart_iv, 6);
    sViewsWithIds.put(R.id.blood_sugar_card, 7);
    sViewsWithIds.put(R.id.data_type_iv_2, 8);
    sViewsWithIds.put(R.id.data_type_name_tv_2, 9);
    sViewsWithIds.put(R.id.chart_iv_1, 10);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public HomeBloodCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public HomeBloodCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
    );
    this.bloodFatValueTv.setTag(null);
    this.bloodSugarValueTv.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed inside the lock, so a setData arriving during the rebind sets a
    // fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeBloodModel data = mData;
    float dataBloodFat = 0.0f;
    float dataBloodSugar = 0.0f;

    // Mask 0x3 covers both the data bit and the full-invalidate bit; for example after only
    // setData, 0x1 & 0x3 = 1, so both values are read. A null model leaves both at 0.0f, and those
    // zeros are still pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {

      if (data != null) {
        // read data.bloodFat
        dataBloodFat = data.getBloodFat();
        // read data.bloodSugar
        dataBloodSugar = data.getBloodSugar();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setBloodFat(this.bloodFatValueTv, dataBloodFat);
      BindingAdapters.setBloodSugar(this.bloodSugarValueTv, dataBloodSugar);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setData((HomeBloodModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable HomeBloodModel Data) {
    // Registering local field 0 moves the listener from the old model to this one, so later change
    // notifications from it reach onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 1 is the same id setVariable accepts for this model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeData((HomeBloodModel) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0 marks the whole model dirty; any other field id is ignored and returns false,
   * so no rebind follows.
   */
  public final boolean onChangeData(HomeBloodModel Data, int fieldId) {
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
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
