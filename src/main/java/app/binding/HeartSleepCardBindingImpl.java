/*
 * Binds a two-card layout: a LinearLayout root holding a sleep card and a heart card, each with an
 * icon, a name label, a value text and a chart image. There are no variables or observed fields,
 * so the dirty bits only track the initial or a forced refresh. The constructors map the hierarchy
 * into eleven slots and pass them to the parent's view fields, and execution only clears the bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evritix.zrun.R;

public class HeartSleepCardBindingImpl extends HomeDoubleCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The two cards use parallel ids. Slots 1 to 5 belong to the sleep card with the plain
        // ids, and slots 6 to 10 belong to the heart card with the suffixed ids.
        viewIds.put(R.id.sleep_card, 1);
        viewIds.put(R.id.data_type_iv, 2);
        viewIds.put(R.id.data_type_name_tv, 3);
        viewIds.put(R.id.data_tv, 4);
        viewIds.put(R.id.chart_iv, 5);
        viewIds.put(R.id.heart_card, 6);
        viewIds.put(R.id.data_type_iv_2, 7);
        viewIds.put(R.id.data_type_name_tv_2, 8);
        viewIds.put(R.id.data_tv_2, 9);
        viewIds.put(R.id.chart_iv_1, 10);
    }
    // views
    public final LinearLayout rootLayout;

    public HeartSleepCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root in slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    public HeartSleepCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // chart_iv (slot 5) comes first, and the heart card (slot 6) comes before the sleep card
        // (slot 1) at the end.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields the switch has no cases, and every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
