package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.ThemeButton;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Base for single_picker_layout: a close icon, the confirm button and one wheel.
 */
public abstract class WheelDialogBinding extends ViewDataBinding {
    public final ImageView closeIv;
    public final ThemeButton okButton;
    public final WheelView wheelView;

    /**
     * The order is close icon, button, wheel, as WheelDialogBinding2 passes them.
     */
    public WheelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv, ThemeButton okButton, WheelView wheelView) {
        // Views are stored as passed with no null check and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.okButton = okButton;
        this.wheelView = wheelView;
    }
}
