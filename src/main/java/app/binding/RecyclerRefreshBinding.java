/*
 * Typed holder for a list screen that pairs an included toolbar binding with a RecyclerView inside
 * a SmartRefreshLayout; the constructor takes the list, then the refresh layout, then the toolbar.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
