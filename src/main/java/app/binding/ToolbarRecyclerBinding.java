/*
 * Holds references to a RecyclerView, a LinearLayout and an included toolbar's binding, each
 * supplied once through the constructor and stored as it is.
 */
package app.binding;

import android.view.View;

public abstract class ToolbarRecyclerBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout listLayout;
    public final ToolbarBinding toolbarBinding;

    public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout listLayout
        , ToolbarBinding toolbarBinding
        ) {
        // The local field count is forwarded as given, and the three views are kept in parameter
        // order: list, layout, toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
        this.toolbarBinding = toolbarBinding;
    }

}
