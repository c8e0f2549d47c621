/*
 * Holds typed references to a Toolbar and, within it, a title text view, a right-hand icon and a
 * right-hand text view. Other bindings embed it for an included toolbar layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the four views unchanged after the base class sets up its observers.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rightIcon, TextView rightTv, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightIcon = rightIcon;
    this.rightTv = rightTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
