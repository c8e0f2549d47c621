/*
 * Holds a search text field, a RecyclerView, a StateLayout and the included toolbar binding as
 * final fields; the constructor stores them as passed, with the list arriving as rv, after the
 * base class takes the root and observed field count.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

public abstract class SearchBinding extends ViewDataBinding {

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEt, RecyclerView rv, StateLayout stateLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEt = searchEt;
    this.recyclerView = rv;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

}
