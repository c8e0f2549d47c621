/*
 * Holds the contacts screen's view references (a ThemeButton, a RecyclerView, a StateLayout and
 * the included toolbar binding), each assigned once by the constructor. Subclasses only decide
 * which mapped slot feeds which parameter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evritix.zrun.ui.view.ThemeButton;

public abstract class AbstractContactsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ThemeButton addContacts;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateLayout stateLayout;
    @Nullable
    public final ToolbarBinding toolbar;

    /**
     * _localFieldCount is how many observable fields the ViewDataBinding base tracks for this
     * binding.
     */
    public AbstractContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemeButton addContacts
        , RecyclerView recyclerView
        , StateLayout stateLayout
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addContacts = addContacts;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }

}
