/*
 * Holds a RecyclerView and the binding of an included toolbar, both supplied once through the
 * constructor and stored as they are.
 */
package app.binding;

import android.view.View;

public abstract class RecyclerOnlyToolbarBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;

    public RecyclerOnlyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ToolbarBinding toolbarBinding
        ) {
        // The subclass passes 1 here, and that single local field stands for the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

}
