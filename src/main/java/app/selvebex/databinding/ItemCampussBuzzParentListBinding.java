/*
 * Abstract binding for the item_campuss_buzz_parent_list layout. It holds the layout's ivNext
 * image view and tvTitle text view, plus two bindable variables: a PostListOnlineModel item and an
 * OnItemClickListener. A concrete subclass supplies setItem and setItemClickListener; the getters
 * here only return the stored fields. Callers get an instance from the static factories. Each
 * overload without a component argument forwards to the one that takes DataBindingUtil's default
 * component, and that overload asks ViewDataBinding to inflate or bind the fixed layout and casts
 * the result to this type.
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
import app.selvebex.models.PostListOnlineModel;

public abstract class ItemCampussBuzzParentListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set only through the abstract setItem, so a subclass can record the change before the views
   * are refreshed; may be null.
   */
  @Bindable
  protected PostListOnlineModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * The views arrive already located by the caller and are fixed for the life of the binding.
   * _localFieldCount tells ViewDataBinding how many observed variables to track.
   */
  protected ItemCampussBuzzParentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivNext, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PostListOnlineModel item);

  @Nullable
  public PostListOnlineModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemCampussBuzzParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampussBuzzParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root, attaching it only when attachToRoot is true. The cast
    // throws ClassCastException if the layout yields a different binding class.
    return (ItemCampussBuzzParentListBinding)ViewDataBinding.<ItemCampussBuzzParentListBinding>inflateInternal(inflater, R.layout.item_campuss_buzz_parent_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCampussBuzzParentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampussBuzzParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view is not attached and gets no layout params from a
    // parent.
    return (ItemCampussBuzzParentListBinding)ViewDataBinding.<ItemCampussBuzzParentListBinding>inflateInternal(inflater, R.layout.item_campuss_buzz_parent_list, null, false, component);
  }

  @NonNull
  public static ItemCampussBuzzParentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampussBuzzParentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one, so the view must come from
    // this same layout.
    return (ItemCampussBuzzParentListBinding)bind(component, view, R.layout.item_campuss_buzz_parent_list);
  }
}
