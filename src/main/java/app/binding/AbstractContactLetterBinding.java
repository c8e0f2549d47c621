/*
 * Base for the contact-letter row binding. It holds a single TextView and offers static helpers
 * that bind to an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class AbstractContactLetterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView letterTv;

    public AbstractContactLetterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView letterTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterTv = letterTv;
    }

    public static AbstractContactLetterBinding bind(@NonNull View view) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractContactLetterBinding bindWithComponent(@NonNull View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for this layout id is of another
        // class.
        return (AbstractContactLetterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_contact_letter);
    }

}
