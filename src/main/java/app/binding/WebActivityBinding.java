/*
 * Binds a web screen made of an included toolbar and a WebView: three slots are mapped, the
 * toolbar child binding and the WebView go to the WebViewBinding superclass, and slot 0 keeps the
 * root ConstraintLayout. The toolbar is local field 0, so a change inside it reaches onFieldChange
 * and sets bit 0x1 of dirtyFlags, while invalidateAll sets bit 0x2. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the toolbar, keeping the two bindings in
 * step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class WebActivityBinding extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Three entries match the three slots; the root (index 0) includes activity_toolbar,
        // placed in slot 1 as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"activity_toolbar"},
                new int[]{1},
                new int[]{R.layout.activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView takes slot 2 because slot 1 is the toolbar include.
        sViewsWithIds.put(R.id.webView, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a toolbar change, 0x2 a full invalidate; -1 keeps it pending until the
     * constructor sets it.
     */
    public long dirtyFlags = -1;

    public WebActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, toolbar 1, WebView 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebActivityBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1],
                (android.webkit.WebView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child so its changes come back as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit 0x2; bit 0x1 is set by onChangeToolbar.
            dirtyFlags = 2;
        }
        // Invalidates the toolbar as well so both rebind together.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar keeps this binding pending even when its own flag is 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Example: a full invalidate plus a toolbar change leaves 3 (2 | 1); this resets it to
            // 0.
            dirtyFlags = 0;
        }
        // The toolbar's bindings run after this flag is cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    // ORs the bit in so a pending full invalidate is not lost.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
