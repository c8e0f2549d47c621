/*
 * Holds typed references to an icon ImageView and the ConstraintLayout container around it for a
 * data-bound layout; a subclass passes both views to the constructor, and the fields are never
 * reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLayoutBinding extends ViewDataBinding {


    public final ImageView iconIv;
    public final ConstraintLayout container;

    public IconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconIv, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.container = container;
    }
}
