/*
 * Keeps one RecyclerView, passed to the constructor as rv, as a final field after the base class
 * takes the root and observed field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rv;
  }
}
