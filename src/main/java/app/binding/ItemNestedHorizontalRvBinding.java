/*
 * Holds the RecyclerView and title TextView of the item_nested_horizontal_rv layout and binds an
 * existing view to that layout. inflateItemNestedHorizontalRv forwards to the component-taking
 * method with the default component; that method calls ViewDataBinding.bind and casts the result.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.zrun.R;

public abstract class ItemNestedHorizontalRvBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final TextView titleTv;

    public ItemNestedHorizontalRvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    public static ItemNestedHorizontalRvBinding inflateItemNestedHorizontalRv(View inflate) {
        return inflateItemNestedHorizontalRvWithComponent(inflate, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNestedHorizontalRvBinding inflateItemNestedHorizontalRvWithComponent(View inflate, Object component) {
        // If the binding for this layout id is not an ItemNestedHorizontalRvBinding, the cast
        // throws ClassCastException.
        return (ItemNestedHorizontalRvBinding) ViewDataBinding.bind(component, inflate, R.layout.item_nested_horizontal_rv);
    }
}
