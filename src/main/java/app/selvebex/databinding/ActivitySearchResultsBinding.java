/*
 * Holds the search-results layout's text field and result list as typed fields; the implementation
 * fills them from slots 1 and 2 of its binding array, and the class binds no data.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivitySearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditText etSearch,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }
}
