/*
 * Holds references to three image buttons, a header RelativeLayout, a SmartRefreshLayout, a
 * RecyclerView and a FrameLayout container. All are passed once through the constructor. It adds
 * no variables, factories or binding logic of its own.
 */
package app.binding;

import android.view.View;

public abstract class RefreshImageListBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final android.widget.FrameLayout emptyContainer;
    public final android.widget.RelativeLayout headerLayout;
    public final androidx.appcompat.widget.AppCompatImageView shareButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatImageView addButton;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public RefreshImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , android.widget.FrameLayout emptyContainer
        , android.widget.RelativeLayout headerLayout
        , androidx.appcompat.widget.AppCompatImageView shareButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatImageView addButton
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        // The local field count is forwarded unchanged, and the seven views are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyContainer = emptyContainer;
        this.headerLayout = headerLayout;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.refreshLayout = refreshLayout;
    }

}
