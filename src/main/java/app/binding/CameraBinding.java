/*
 * Binds a camera preview layout: the view tree is mapped into four slots, the preview view,
 * capture button and close icon go to the CameraPreviewBinding superclass, and the root
 * ConstraintLayout stays in this class. The binding has no variables or observed fields; its dirty
 * flag is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, with no
 * view updates in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public class CameraBinding extends CameraPreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;

        // Slots 1 to 3 hold the id'd views; slot 0 is the root, giving four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.captureButton, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 must reach the highest slot used, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CameraBinding(DataBindingComponent bindingComponent,
                         View root, Object[] bindings) {
        // Passed in superclass parameter order: button (slot 2), close icon (slot 3), then preview
        // (slot 1).
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2],
                (android.widget.ImageView) bindings[3],
                (androidx.camera.view.PreviewView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag left from mapping before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so hasPendingBindings is true until it runs.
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
        // No bound expressions exist, so clearing the flag completes the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id while keeping no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing is ever marked dirty here.
        return false;
    }

}
