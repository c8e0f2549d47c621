/*
 * Base for a layout that holds a RecyclerView and an included toolbar, whose own binding is kept
 * in a ToolbarBinding field; subclasses pass both from their mapped view array.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public RecyclerToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
