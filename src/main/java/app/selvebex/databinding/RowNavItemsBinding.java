/*
 * Links the row_nav_items layout to a navigation row through two bindable variables: a
 * PostListOnlineModel item and a click listener. It exposes no view fields, so callers work only
 * with these variables and the root view. Every inflate or bind overload resolves to the library
 * with this layout id, and the default binding component is used when none is given. Setting the
 * variables is left to a subclass, and the getters return whatever was last stored, which is null
 * initially.
 */
package app.selvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selvebex.R;
import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.PostListOnlineModel;

public abstract class RowNavItemsBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected PostListOnlineModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * Takes only the base arguments, since the layout names no views to keep as fields.
   */
  protected RowNavItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PostListOnlineModel item);

  @Nullable
  public PostListOnlineModel getItem() {
      return mItem;
  }

  public abstract void setItemClickListener(
      @Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
      return mItemClickListener;
  }

  @NonNull
  public static RowNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload so that inflation happens in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNavItemsBinding>inflateInternal(inflater, R.layout.row_nav_items,
      root, attachToRoot, component);
  }

  @NonNull
  public static RowNavItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned view is unattached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<RowNavItemsBinding>inflateInternal(inflater, R.layout.row_nav_items,
      null, false, component);
  }

  public static RowNavItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNavItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast depends on the library returning the binding
    // registered for row_nav_items.
    return (RowNavItemsBinding)bind(component, view, R.layout.row_nav_items);
  }
}
