/*
 * Binds activity_card_push. The static tables tell mapBindings which slot of a 15-entry array each
 * view lands in, and the second constructor casts those slots into the base class's fields and
 * adopts the included toolbar binding. The dirty-flag methods forward each rebind to the toolbar,
 * because executeBindings writes no view of its own. A call to invalidateAll sets flag 0x2 and
 * schedules executeBindings, which clears the flags and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

/**
 * Binding for activity_card_push: the bind button, the four bind steps and title, the card, and the
 * four notices and title.
 */
public class ActivityCardPushBinding extends ThemeCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: the root, the toolbar include at 1 and the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 receives the ToolbarBinding of the included activity_toolbar rather than a View,
        // which is why the constructor casts bindings[1] to ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"activity_toolbar"}, new int[] {1}, new int[] {R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_card_push_bg, 2);
        sViewsWithIds.put(R.id.iv_business_card, 3);
        sViewsWithIds.put(R.id.bind_title_tv, 4);
        sViewsWithIds.put(R.id.bind_step1_tv, 5);
        sViewsWithIds.put(R.id.bind_step2_tv, 6);
        sViewsWithIds.put(R.id.bind_step3_tv, 7);
        sViewsWithIds.put(R.id.bind_step4_tv, 8);
        sViewsWithIds.put(R.id.notice_title_tv, 9);
        sViewsWithIds.put(R.id.notice_step1_tv, 10);
        sViewsWithIds.put(R.id.notice_step2_tv, 11);
        sViewsWithIds.put(R.id.notice_step3_tv, 12);
        sViewsWithIds.put(R.id.notice_step4_tv, 13);
        sViewsWithIds.put(R.id.bind_card, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityCardPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 15-slot array, with the root view at
        // slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityCardPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views in id order: bind_card, bind_step1..4, bind_title, the card, its
        // image, notice_step1..4, notice_title, toolbar.
        super(bindingComponent, root, 1
            , (com.evritix.zrun.ui.view.ThemeButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (ToolbarBinding) bindings[1]
            );
        // Slot 0 is the root view; the base's arguments leave it out, so this field keeps it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings matched; setRootTag then tags the root with this
        // binding so it can be found again from the view.
        root.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar asks for is
        // scheduled through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flag of its own set, a rebind can still be pending in the toolbar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is full rebind; 0x1 is set by toolbar changes.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 0x1, and returning true makes the base
        // request a rebind; any other change returns false and is dropped.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }
}
