/*
 * Concrete WelcomeDialogBinding with no variables. The static id table lets mapBindings fill an
 * 8-slot array, and the second constructor casts those slots into the base fields and keeps the
 * ConstraintLayout root. dirtyFlags tracks only whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class WelcomeDialogBindingImpl extends WelcomeDialogBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slot 0 is the root, then logo_iv 1, welcome_content_tv 2, app_content_tv 3, describe_tv
        // 4, bt_ll 5, close_btn 6 and agree_btn 7, so mapBindings is given 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo_iv, 1);
        viewsWithIds.put(R.id.welcome_content_tv, 2);
        viewsWithIds.put(R.id.app_content_tv, 3);
        viewsWithIds.put(R.id.describe_tv, 4);
        viewsWithIds.put(R.id.bt_ll, 5);
        viewsWithIds.put(R.id.close_btn, 6);
        viewsWithIds.put(R.id.agree_btn, 7);
    }

    public final ConstraintLayout rootLayout;

    public WelcomeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public WelcomeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order to match the base constructor: agreeBtn comes first
        // from slot 7, and welcomeContentTv comes last from slot 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, and schedules the first rebind through
        // requestRebind.
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only 0, the value that executeBindings leaves, makes this return false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }


}
