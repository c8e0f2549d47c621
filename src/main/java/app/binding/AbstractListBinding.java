/*
 * Holds a list screen's RecyclerView and its included toolbar binding, assigned once in the
 * constructor for subclasses that map the layout's slots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nullable by annotation; ListBindingImpl fills it from its include slot.
     */
    @Nullable
    public final ToolbarBinding toolbar;

    public AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
