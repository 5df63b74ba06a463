/*
 * Holds the offline section list layout's header view and expandable list as typed fields; the
 * implementation fills them from slots 2 and 1, and the class binds no data.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOfflineSectionListBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final View header;

  protected ActivityOfflineSectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ExpandableListView expandListView,
      View header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandListView = expandListView;
    this.header = header;
  }
}
