/*
 * Binds a CardView to a HomeTempModel. setCard registers the model as observed field 0, stores it
 * and sets dirty bit 0x1. A whole-object change reported through onFieldChange sets the same bit.
 * executeBindings snapshots and clears the flags. If bit 0x1 or the full-invalidate bit 0x2 was
 * set, it reads the model's value and passes it to BindingAdapters.setAlpha for the value
 * TextView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.health.model.HomeTempModel;

public class HomeTempCardBinding extends HomeTempCardBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 and 3 come from ids. Slots 0 (card root) and 1 (value TextView) are located
        // by their binding tags.
        sViewsWithIds.put(com.evritix.zrun.R.id.home_sport_icon, 2);
        sViewsWithIds.put(com.evritix.zrun.R.id.data_name_tv, 3);
    }

    public HomeTempCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HomeTempCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one local field, the card. Slot 1 goes to valueTv and slot 3 to dataNameTv.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Both tag-located views have their tags cleared after mapping.
        this.valueTv.setTag(null);
        this.cardRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the card variable
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException. null is accepted and
            // clears the card.
            setCard((HomeTempModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable HomeTempModel Card) {
        // Moves observation from the old model to the new one. Passing null only removes the old
        // registration.
        this.updateRegistration(0, Card);
        card = Card;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that binding id 1, the card, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final boolean onCardChanged(HomeTempModel Card, int fieldId) {
        // Only fieldId 0, a change of the whole model, marks the card dirty. Any other field id
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change during the bind pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTempModel card = this.card;
        float cardValue_f = 0.0f;

        // Mask 0x3 covers the card bit and the full-invalidate bit. Example: invalidateAll leaves
        // 0x2, setCard ORs in 0x1 to make 0x3, and either bit passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // Without a card, cardValue_f stays 0.0f, so setAlpha receives 0.0f.
            if (card != null) {
                // read card.value
                cardValue_f = card.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapter.BindingAdapters.setAlpha(this.valueTv, cardValue_f);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the card, and no other id is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onCardChanged((HomeTempModel) object, fieldId);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
