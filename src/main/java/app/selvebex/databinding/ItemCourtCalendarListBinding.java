/*
 * Abstract binding for the item_court_calendar_list layout, holding its ivNext image view and
 * tvTabName text view and two bindable variables, a CourtCalendarListModel item and an
 * OnItemClickListener. A subclass implements the two setters and turns changes into view updates;
 * the getters here return the stored fields. Callers get instances from the static inflate and
 * bind overloads. Those without a component argument use DataBindingUtil's default component, and
 * the rest pass R.layout.item_court_calendar_list to ViewDataBinding and cast the result.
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
import app.selvebex.models.CourtCalendarListModel;

public abstract class ItemCourtCalendarListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvTabName;

  /**
   * Changed only through setItem, so the subclass can flag a rebind; may be null.
   */
  @Bindable
  protected CourtCalendarListModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * Views come in already found and stay fixed once assigned.
   */
  protected ItemCourtCalendarListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivNext, AppCompatTextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.tvTabName = tvTabName;
  }

  public abstract void setItem(@Nullable CourtCalendarListModel item);

  @Nullable
  public CourtCalendarListModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemCourtCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not have one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true. The cast fails with
    // ClassCastException if the layout maps to another binding class.
    return (ItemCourtCalendarListBinding)ViewDataBinding.<ItemCourtCalendarListBinding>inflateInternal(inflater, R.layout.item_court_calendar_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourtCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to its container.
    return (ItemCourtCalendarListBinding)ViewDataBinding.<ItemCourtCalendarListBinding>inflateInternal(inflater, R.layout.item_court_calendar_list, null, false, component);
  }

  @NonNull
  public static ItemCourtCalendarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtCalendarListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; it must come from item_court_calendar_list.
    return (ItemCourtCalendarListBinding)bind(component, view, R.layout.item_court_calendar_list);
  }
}
