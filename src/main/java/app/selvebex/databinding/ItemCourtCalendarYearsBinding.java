/*
 * Abstract binding for the item_court_calendar_years layout, holding its ivCalendar and ivNext
 * image views and tvTabName text view plus two bindable variables, a CourtCalendarYearsModel item
 * and an OnItemClickListener. The setters are abstract, so a subclass decides how a new value
 * reaches the views, while the getters just return the stored fields. The static inflate and bind
 * overloads create instances. The short forms add DataBindingUtil's default component, and the
 * long forms pass R.layout.item_court_calendar_years to ViewDataBinding and cast the result.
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
import app.selvebex.models.CourtCalendarYearsModel;

public abstract class ItemCourtCalendarYearsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvTabName;

  /**
   * Replaced only through setItem, so the subclass sees every change; may be null.
   */
  @Bindable
  protected CourtCalendarYearsModel mItem;

  /**
   * Stored for a subclass to use when the row is clicked; null is allowed.
   */
  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * The three views are assigned once here and stay fixed as public final fields.
   */
  protected ItemCourtCalendarYearsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCalendar, AppCompatImageView ivNext,
      AppCompatTextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCalendar = ivCalendar;
    this.ivNext = ivNext;
    this.tvTabName = tvTabName;
  }

  public abstract void setItem(@Nullable CourtCalendarYearsModel item);

  @Nullable
  public CourtCalendarYearsModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemCourtCalendarYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtCalendarYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is attached to root only if attachToRoot is true. The cast fails if the layout
    // yields a different binding class.
    return (ItemCourtCalendarYearsBinding)ViewDataBinding.<ItemCourtCalendarYearsBinding>inflateInternal(inflater, R.layout.item_court_calendar_years, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourtCalendarYearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtCalendarYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return (ItemCourtCalendarYearsBinding)ViewDataBinding.<ItemCourtCalendarYearsBinding>inflateInternal(inflater, R.layout.item_court_calendar_years, null, false, component);
  }

  @NonNull
  public static ItemCourtCalendarYearsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourtCalendarYearsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; it must have been inflated from item_court_calendar_years.
    return (ItemCourtCalendarYearsBinding)bind(component, view, R.layout.item_court_calendar_years);
  }
}
