/*
 * Holds the alarm clock item's root layout, repeat text, switch and time text as final fields set
 * once by a subclass constructor. The static bind methods attach a binding to an item view that is
 * already inflated, looking it up through the item_alarm_clock layout id.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class AlarmClockItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView repeatTv;
    public final Switch switchS;
    public final TextView timeTv;
    /**
     * Parameter order here fixes the order in which subclasses must pass the mapped views.
     */
    public AlarmClockItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView repeatTv, Switch switchS, TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.repeatTv = repeatTv;
        this.switchS = switchS;
        this.timeTv = timeTv;
    }
    public static AlarmClockItemBaseBinding bind(View view) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmClockItemBaseBinding bind(View view,
        Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with the item_alarm_clock layout id; the cast holds
        // only if that layout's binding class extends this type.
        return (AlarmClockItemBaseBinding)bind(bindingComponent, view, R.layout.item_alarm_clock);
    }
}
