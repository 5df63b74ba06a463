/*
 * Abstract binding for the item_hindi_acts_list layout, holding its ivNext image view and tvTitle
 * text view and two bindable variables, a PostListOnlineModel item and an OnItemClickListener. A
 * subclass implements the setters that store these variables; the getters here return them
 * unchanged. Instances come from the static inflate and bind overloads. Those without a component
 * forward DataBindingUtil's default component, and the others pass R.layout.item_hindi_acts_list
 * to ViewDataBinding and cast the result to this type.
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

public abstract class ItemHindiActsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Changed only through the abstract setItem; may be null.
   */
  @Bindable
  protected PostListOnlineModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * Views are supplied already found and stay fixed as public final fields.
   */
  protected ItemHindiActsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNext, AppCompatTextView tvTitle) {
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
  public static ItemHindiActsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so ordinary callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHindiActsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. The cast throws ClassCastException if the
    // layout maps to another binding class.
    return (ItemHindiActsListBinding)ViewDataBinding.<ItemHindiActsListBinding>inflateInternal(inflater, R.layout.item_hindi_acts_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHindiActsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHindiActsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the caller must add the returned view itself.
    return (ItemHindiActsListBinding)ViewDataBinding.<ItemHindiActsListBinding>inflateInternal(inflater, R.layout.item_hindi_acts_list, null, false, component);
  }

  @NonNull
  public static ItemHindiActsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHindiActsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one, so the view must come from
    // item_hindi_acts_list.
    return (ItemHindiActsListBinding)bind(component, view, R.layout.item_hindi_acts_list);
  }
}
