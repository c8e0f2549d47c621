/*
 * Holds the settings screen's views as final fields: RelativeLayout rows, their value text views,
 * two switches and an included toolbar binding. A subclass constructor supplies all sixteen
 * references once; there is no bind helper here, so instances come only from that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NotDisturbSettingsBaseBinding extends ViewDataBinding {
    public final RelativeLayout deviceUpgradeRl;
    public final RelativeLayout endTimeRl;
    public final RelativeLayout lengthUnitModeRl;
    public final TextView lengthUnitModeTv;
    public final TextView notDisturbEndTimeTv;
    public final RelativeLayout notDisturbRl;
    public final TextView notDisturbStartTimeTv;
    public final Switch notDisturbSwitch;
    public final RelativeLayout raiseWristRl;
    public final Switch raiseWristSwitch;
    public final RelativeLayout screenTimeRl;
    public final TextView screenTimeTv;
    public final RelativeLayout startTimeRl;
    public final RelativeLayout timeModeRl;
    public final TextView timeModeTv;
    /**
     * Child binding for the included toolbar layout, not a plain view.
     */
    public final ToolbarBinding toolbar;
    /**
     * Parameters are in name order, so subclasses must map their slots to this order rather than
     * to the layout order.
     */
    public NotDisturbSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout deviceUpgradeRl, RelativeLayout endTimeRl, RelativeLayout lengthUnitModeRl
        , TextView lengthUnitModeTv, TextView notDisturbEndTimeTv, RelativeLayout notDisturbRl
        , TextView notDisturbStartTimeTv, Switch notDisturbSwitch, RelativeLayout raiseWristRl
        , Switch raiseWristSwitch, RelativeLayout screenTimeRl, TextView screenTimeTv
        , RelativeLayout startTimeRl, RelativeLayout timeModeRl, TextView timeModeTv
        , ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceUpgradeRl = deviceUpgradeRl;
        this.endTimeRl = endTimeRl;
        this.lengthUnitModeRl = lengthUnitModeRl;
        this.lengthUnitModeTv = lengthUnitModeTv;
        this.notDisturbEndTimeTv = notDisturbEndTimeTv;
        this.notDisturbRl = notDisturbRl;
        this.notDisturbStartTimeTv = notDisturbStartTimeTv;
        this.notDisturbSwitch = notDisturbSwitch;
        this.raiseWristRl = raiseWristRl;
        this.raiseWristSwitch = raiseWristSwitch;
        this.screenTimeRl = screenTimeRl;
        this.screenTimeTv = screenTimeTv;
        this.startTimeRl = startTimeRl;
        this.timeModeRl = timeModeRl;
        this.timeModeTv = timeModeTv;
        this.toolbar = toolbar;
    }
}
