/*
 * Links the item_section layout to a section row, holding its child text view and two bindable
 * variables: the row's SectionListModel and a click listener. Callers get an instance through the
 * inflate or bind factories, which all resolve to the same layout id and, when no component is
 * given, the default binding component. The setters are left to a subclass, while the getters
 * return the stored fields, which stay null until something sets them.
 */
package app.selvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selvebex.R;
import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.SectionListModel;

public abstract class ItemSectionBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SectionListModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  @NonNull
  public final TextView tvChild;

  /**
   * The subclass passes in the view it already found in the layout. The field is final, so it
   * stays the same for the life of the binding.
   */
  protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChild) {
    super(_bindingComponent, _root, _localFieldCount);
      this.tvChild = tvChild;
  }

  public abstract void setItem(@Nullable SectionListModel item);

  @Nullable
  public SectionListModel getItem() {
      return mItem;
  }

  public abstract void setItemClickListener(
      @Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
      return mItemClickListener;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section,
      root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached, and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section,
      null, false, component);
  }

  public static ItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The layout id tells
    // the library which binding to create for it.
    return (ItemSectionBinding)bind(component, view, R.layout.item_section);
  }
}
