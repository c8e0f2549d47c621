/*
 * Typed holder for a range selection screen with a toolbar binding, layout containers, title and
 * value labels, a confirm button and a RangeProgressBar; the constructor only stores the
 * references it receives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.RangeProgressBar;

public abstract class RangeBarBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    public final RelativeLayout bottomLayout;

    public final TextView titleText;

    public final TextView valueText;

    public final Button confirmButton;

    public final RangeProgressBar rangeBar;

    /**
     * The included toolbar layout is held as its own binding rather than as a plain view, so its
     * views are reached through this field.
     */
    public final ToolbarBinding toolbar;

    /**
     * Each argument is stored in the field of the same name.
     */
    public RangeBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, LinearLayout contentLayout, RelativeLayout bottomLayout
        , TextView titleText, TextView valueText, Button confirmButton, RangeProgressBar rangeBar
        , ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.confirmButton = confirmButton;
        this.rangeBar = rangeBar;
        this.toolbar = toolbar;
    }

}
