/*
 * Keeps the RecyclerView of a recycler-only layout as a final field and passes the rest to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored exactly as the subclass passes it.
        this.recyclerView = recyclerView;
    }
}
