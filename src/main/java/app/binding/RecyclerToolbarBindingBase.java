/*
 * Holds the RecyclerView and the included toolbar binding of a layout. Both are final and set once
 * in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;
    public RecyclerToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // Subclasses observe this toolbar binding and run its bindings.
        this.toolbar = toolbar;
    }
}
