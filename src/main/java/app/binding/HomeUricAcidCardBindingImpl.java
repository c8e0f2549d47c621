/*
 * Binds a uric acid model to the card. setItem stores the model, registers it for observation and
 * marks it dirty, and executeBindings later reads its value and passes it with dataValueTv to
 * BindingAdapters.setIntText. Changes the observed model reports arrive through onFieldChange and
 * mark the card dirty in the same way. Dirty bits are set and read under this object's lock, and
 * the view text is written only in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BindingAdapters;
import app.health.model.HomeUricAcidModel;
import com.evritix.zrun.R;

public class HomeUricAcidCardBindingImpl extends HomeUricAcidCardBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // dataValueTv and cardView have no entry here; they reach slots 1 and 0 through their binding
    // tags, in an array of 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_sport_icon, 2);
    sViewsWithIds.put(R.id.data_name_tv, 3);
  }

  public HomeUricAcidCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HomeUricAcidCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[0]
      );
    // Clears the binding tags on the two bound views after mapping.
    this.dataValueTv.setTag(null);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the variable id of item
    if (1 == variableId) {
      setItem((HomeUricAcidModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable HomeUricAcidModel Item) {
    // Moves the observer in local slot 0 from the previous item to this one; passing null only
    // drops the old registration.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((HomeUricAcidModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItem(HomeUricAcidModel Item, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while the views
    // are being updated sets a fresh bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        int itemValue = 0;

        HomeUricAcidModel item = this.item;

        // Bit 0x1 is a new item and 0x2 a full rebind. For example, after setItem with a model
        // whose value is 42 the flags are 0x1, and 0x1 & 0x3 is nonzero, so 42 is written; a null
        // item writes 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.value
            itemValue = (item != null) ? item.getValue() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setIntText(this.dataValueTv, itemValue);
        }
  }
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): null
// flag mapping end
