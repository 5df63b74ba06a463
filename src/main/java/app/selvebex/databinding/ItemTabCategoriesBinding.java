/*
 * Links the item_tab_categories layout to a tab entry, exposing its sort icon and tab name views
 * along with two bindable variables: the TabsModel and a click listener. Every inflate overload
 * ends in inflateInternal with this layout id, and each bind overload ends in the library bind
 * call. Overloads without a component use DataBindingUtil's default. A subclass must implement
 * both setters, while the getters only return the protected fields, which stay null until set.
 */
package app.selvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selvebex.R;
import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.TabsModel;

public abstract class ItemTabCategoriesBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected TabsModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final AppCompatTextView tvTabName;

  /**
   * The subclass supplies the two views in this order, already cast to their AppCompat types.
   * Because the fields are final, they cannot be swapped after construction.
   */
  protected ItemTabCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSort, AppCompatTextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
      this.ivSort = ivSort;
      this.tvTabName = tvTabName;
  }

  public abstract void setItem(@Nullable TabsModel item);

  @Nullable
  public TabsModel getItem() {
      return mItem;
  }

  public abstract void setItemClickListener(
      @Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
      return mItemClickListener;
  }

  @NonNull
  public static ItemTabCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, which keeps the actual inflation in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root right away. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ItemTabCategoriesBinding>inflateInternal(inflater, R.layout.item_tab_categories,
      root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back with no parent, so the caller is responsible for attaching it.
    return ViewDataBinding.<ItemTabCategoriesBinding>inflateInternal(inflater, R.layout.item_tab_categories,
      null, false, component);
  }

  public static ItemTabCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the binding registered for item_tab_categories.
    return (ItemTabCategoriesBinding)bind(component, view, R.layout.item_tab_categories);
  }
}
