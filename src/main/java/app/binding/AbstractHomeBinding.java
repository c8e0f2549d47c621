/*
 * Holds the home screen's view references, assigned once in the constructor: a FrameLayout, the
 * bottomBar RelativeLayout and four ImageViews. The class has no include and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView tabIconOne;
    @NonNull
    public final ImageView tabIconThree;
    @NonNull
    public final ImageView tabIconTwo;

    /**
     * The three tab icons share the ImageView type with leftIcon, so a subclass must keep this
     * exact argument order or the icons will be swapped silently.
     */
    public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , ImageView leftIcon
        , RelativeLayout bottomBar
        , ImageView tabIconOne
        , ImageView tabIconTwo
        , ImageView tabIconThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.leftIcon = leftIcon;
        this.bottomBar = bottomBar;
        this.tabIconOne = tabIconOne;
        this.tabIconTwo = tabIconTwo;
        this.tabIconThree = tabIconThree;
    }

}
