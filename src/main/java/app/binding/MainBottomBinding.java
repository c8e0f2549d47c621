/*
 * Holds typed references to a layout's ConstraintLayout root, a FrameLayout content area and a
 * BottomNavigationView, and stores them as the constructor receives them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBottomBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final FrameLayout fContent;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The local field count is forwarded to ViewDataBinding to size its field-observer array.
   */
  public MainBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnv, FrameLayout fContent, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnv = bnv;
    this.fContent = fContent;
    this.root = root;
  }
}
