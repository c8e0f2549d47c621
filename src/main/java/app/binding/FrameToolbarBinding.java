/*
 * Typed holder for a screen with an included toolbar binding and a FrameLayout content area; the
 * constructor stores both, taking the frame first and the toolbar second.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    
    public final FrameLayout frameLayout;

    public FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

}
