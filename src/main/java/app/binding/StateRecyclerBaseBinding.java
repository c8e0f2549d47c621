package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evritix.zrun.ui.view.ThemeButton;

/**
 * Base for the alarm clock list: an add button, the list inside a StateLayout (empty state) and
 * the included toolbar.
 */
public abstract class StateRecyclerBaseBinding extends ViewDataBinding {
    public final ThemeButton themeButton;
    public final RecyclerView recyclerView;
    public final StateLayout stateLayout;
    /**
     * A binding, not a view: its pending work is tracked apart from this binding's flags.
     */
    public final ToolbarBinding toolbar;

    /**
     * The order is button, list, state layout, toolbar, as AlarmListBinding passes them.
     */
    public StateRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemeButton themeButton, RecyclerView recyclerView, StateLayout stateLayout, ToolbarBinding toolbar) {
        // Stored as passed with no null check; the order must match the subclass call.
        super(_bindingComponent, _root, _localFieldCount);
        this.themeButton = themeButton;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }
}
