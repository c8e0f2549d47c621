/*
 * Holds a time picker layout's close ImageView, its okButton ThemeButton and a TimeWheelLayout as
 * final fields, assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.evritix.zrun.ui.view.ThemeButton;

public abstract class AbstractTimePickerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ThemeButton okButton;
    @NonNull
    public final TimeWheelLayout wheelView;

    /**
     * The wheel comes last here, although TimePickerBindingImpl maps it to slot 2 and okButton to
     * slot 3, so the subclass reorders slots to fit.
     */
    public AbstractTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv
        , ThemeButton okButton
        , TimeWheelLayout wheelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.okButton = okButton;
        this.wheelView = wheelView;
    }

}
