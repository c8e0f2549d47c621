/*
 * Typed holder for a layout whose only referenced view is the target step text view, stored as the
 * constructor receives it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TargetStepBinding extends ViewDataBinding {

    public final TextView targetStepText;

    public TargetStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView targetStepText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.targetStepText = targetStepText;
    }

}
