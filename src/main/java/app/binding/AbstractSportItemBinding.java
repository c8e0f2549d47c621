/*
 * Base for one sport record row. It holds five TextViews and one ImageView as final fields and
 * offers static helpers that bind an already inflated item_sport view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class AbstractSportItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView speedTv;
    @NonNull
    public final TextView sportDistanceTv;
    @NonNull
    public final TextView sportTimeTv;
    @NonNull
    public final ImageView sportTypeIv;
    @NonNull
    public final TextView sportTypeTv;
    @NonNull
    public final TextView timeTv;

    /**
     * Five of the six parameters are TextViews in alphabetical order, so a swapped slot would
     * still compile. The subclass has to follow this order exactly.
     */
    public AbstractSportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView speedTv
        , TextView sportDistanceTv
        , TextView sportTimeTv
        , ImageView sportTypeIv
        , TextView sportTypeTv
        , TextView timeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedTv = speedTv;
        this.sportDistanceTv = sportDistanceTv;
        this.sportTimeTv = sportTimeTv;
        this.sportTypeIv = sportTypeIv;
        this.sportTypeTv = sportTypeTv;
        this.timeTv = timeTv;
    }

    /**
     * Delegates with the default component from DataBindingUtil, so callers need not supply one.
     */
    public static AbstractSportItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSportItemBinding bindWithComponent(@NonNull View view, Object bindingComponent) {
        // Resolves the binding for R.layout.item_sport from the view and casts it to this type,
        // throwing ClassCastException on a mismatch.
        return (AbstractSportItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_sport);
    }

}
