/*
 * Holds final references to a progress bar and three text views (title, value and unit) that a
 * subclass supplies once through the constructor. It adds no binding logic.
 */
package app.binding;

import android.view.View;

public abstract class ProgressItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleTv;
    public final android.widget.TextView valueTv;
    public final android.widget.TextView unitTv;

    public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleTv
        , android.widget.TextView valueTv
        , android.widget.TextView unitTv
        ) {
        // The local field count goes straight to the base binding and decides how many observed
        // fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
        this.unitTv = unitTv;
    }

}
