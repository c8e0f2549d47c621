/*
 * Abstract holder for a RecyclerView and the ToolbarBinding of an included toolbar. The fields are
 * final and are set once by the subclass constructor from its mapped views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarFragmentBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public RecyclerToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
