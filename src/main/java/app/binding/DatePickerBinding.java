/*
 * Typed holder for a date picker panel with a close image, a confirm button and a date wheel; the
 * constructor only stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.evritix.zrun.ui.view.ThemeButton;

public abstract class DatePickerBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ThemeButton okButton;

    public final DateWheelLayout wheelLayout;

    public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv, ThemeButton okButton, DateWheelLayout wheelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The closeIv argument is kept under the name imageView.
        this.imageView = closeIv;
        this.okButton = okButton;
        this.wheelLayout = wheelLayout;
    }

}
