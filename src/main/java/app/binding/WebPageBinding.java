/*
 * Binds a web page layout: four slots are mapped, the two icons and the WebView go to
 * WebPageBaseBinding, and the root ConstraintLayout stays in this class. With no variables or
 * observed fields, the rebind cycle only sets, reports and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class WebPageBinding extends WebPageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;

        // The WebView is slot 1, back_iv 2 and close_iv 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 keeps the binding pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebPageBinding(DataBindingComponent bindingComponent,
                          View root, Object[] bindings) {
        // Base-class order puts both icons (slots 2 and 3) before the WebView (slot 1).
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.webkit.WebView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind after construction.
        invalidateAll();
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to apply; clearing the flag completes the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so this never marks the binding dirty.
        return false;
    }

}
