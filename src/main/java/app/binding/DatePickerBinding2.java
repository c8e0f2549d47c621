/*
 * Holds a screen's date picker, list and included toolbar binding as final fields, so callers
 * reach those views directly; the constructor only stores what a concrete subclass passes in,
 * after the base class has taken the root and the observed field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.zrun.ui.view.DatePickerView;

public abstract class DatePickerBinding2 extends ViewDataBinding {

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public DatePickerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DatePickerView datePicker, RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
