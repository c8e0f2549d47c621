/*
 * Holds final references to a ThemeButton, a CardView, an icon ImageView, ten TextViews named
 * first to tenth, and the ToolbarBinding of an included toolbar. Nothing here binds data; the
 * class only stores what its subclass constructor passes and fixes the order in which those views
 * must be supplied.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.ThemeButton;

public abstract class ThemeCardBinding extends ViewDataBinding {


    public final ThemeButton themeButton;
    public final TextView firstTv;
    public final TextView secondTv;
    public final TextView thirdTv;
    public final TextView fourthTv;
    public final TextView fifthTv;
    public final CardView cardView;
    public final ImageView iconIv;
    public final TextView sixthTv;
    public final TextView seventhTv;
    public final TextView eighthTv;
    public final TextView ninthTv;
    public final TextView tenthTv;
    public final ToolbarBinding toolbar;

    /**
     * The ten TextViews are split around cardView and iconIv, five before and five after, so a
     * subclass must keep that order. Mixing up arguments of the same type still compiles but
     * assigns views to the wrong fields.
     */
    public ThemeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemeButton themeButton, TextView firstTv, TextView secondTv, TextView thirdTv, TextView fourthTv, TextView fifthTv
        , CardView cardView, ImageView iconIv, TextView sixthTv, TextView seventhTv, TextView eighthTv, TextView ninthTv
        , TextView tenthTv, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeButton = themeButton;
        this.firstTv = firstTv;
        this.secondTv = secondTv;
        this.thirdTv = thirdTv;
        this.fourthTv = fourthTv;
        this.fifthTv = fifthTv;
        this.cardView = cardView;
        this.iconIv = iconIv;
        this.sixthTv = sixthTv;
        this.seventhTv = seventhTv;
        this.eighthTv = eighthTv;
        this.ninthTv = ninthTv;
        this.tenthTv = tenthTv;
        this.toolbar = toolbar;
    }
}
