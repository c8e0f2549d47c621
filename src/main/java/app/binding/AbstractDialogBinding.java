/*
 * Holds a dialog layout's two ThemeButtons, its icon ImageView and the included toolbar binding,
 * set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.ui.view.ThemeButton;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ThemeButton negativeButton;
    @NonNull
    public final ThemeButton positiveButton;
    @Nullable
    public final ToolbarBinding toolbar;

    /**
     * Parameter order differs from field order: positiveButton comes first, then iconImage and
     * negativeButton. A subclass passing slots must follow this order, not the field listing.
     */
    public AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemeButton positiveButton
        , ImageView iconImage
        , ThemeButton negativeButton
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.iconImage = iconImage;
        this.negativeButton = negativeButton;
        this.toolbar = toolbar;
    }

}
