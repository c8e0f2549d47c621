/*
 * Holds a screen's switch, time text view and included toolbar binding, assigned once from the
 * constructor by a subclass that maps the inflated views.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SwitchItemBinding extends androidx.databinding.ViewDataBinding {
  public final Switch switchS;
  public final TextView timeTv;
  @NonNull
  public final ToolbarBinding toolbar;

  public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchS, TextView timeTv, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchS = switchS;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
  }
}
