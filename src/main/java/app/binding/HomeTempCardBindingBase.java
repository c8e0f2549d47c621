/*
 * Declares the views of the home_temp_card layout and the HomeTempModel they display. Static bind
 * helpers attach an existing view to its binding. Subclasses implement setCard, which stores the
 * model and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.health.model.HomeTempModel;

public abstract class HomeTempCardBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView dataNameTv;
    /**
     * The TextView that the subclass updates from the card value.
     */
    @NonNull
    public final TextView valueTv;
    @NonNull
    public final ImageView sportIcon;
    @NonNull
    public final CardView cardRoot;
    /**
     * Public and mutable. setCard writes it and executeBindings reads it, so writing it directly
     * skips the dirty flag and the observer.
     */
    public HomeTempModel card;
    public HomeTempCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dataNameTv, TextView valueTv, ImageView sportIcon, CardView cardRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataNameTv = dataNameTv;
        this.valueTv = valueTv;
        this.sportIcon = sportIcon;
        this.cardRoot = cardRoot;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind. null is allowed.
     */
    public abstract void setCard(@Nullable HomeTempModel card);
    @NonNull
    public static HomeTempCardBindingBase bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTempCardBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from home_temp_card.
        return (HomeTempCardBindingBase)androidx.databinding.ViewDataBinding.bind(component, view, com.evritix.zrun.R.layout.home_temp_card);
    }
}
