/*
 * Exposes the views of a style list item, namely an icon, a check mark, a name text and their
 * container layout, and binds an existing view to the item_ai_style layout. A subclass passes the
 * inflated views into the constructor, which stores each in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

public abstract class ItemAiStyleBinding extends ViewDataBinding {
  public final ImageView styleIcon;
  public final RelativeLayout layout;
  public final ImageView checkIcon;
  public final TextView styleNameTv;

  public ItemAiStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView styleIcon, RelativeLayout layout, ImageView checkIcon, TextView styleNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleIcon = styleIcon;
    this.layout = layout;
    this.checkIcon = checkIcon;
    this.styleNameTv = styleNameTv;
  }

  @NonNull
  public static ItemAiStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component and the item_ai_style layout id to the data binding library and casts the
   * result; the one-argument bind supplies the default component.
   */
  @Deprecated
  public static ItemAiStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiStyleBinding)ViewDataBinding.bind(component, view, R.layout.item_ai_style);
  }
}
