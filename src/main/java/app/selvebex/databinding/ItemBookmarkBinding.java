/*
 * Base class for the bookmark row binding. It keeps a saved-act model and a click listener as
 * bindable properties; a subclass supplies setters that store the value and schedule a rebind.
 * Each getter returns the last value set, or null before any set.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.ActSavedModel;

/**
 * Binding for the item_bookmark row; no view fields, only the item and click listener.
 */
public abstract class ItemBookmarkBinding extends ViewDataBinding {
  @Bindable
  protected ActSavedModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount tells the parent class how many observable fields the subclass watches; the
   * subclass passes 1, for the item.
   */
  protected ItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ActSavedModel item);

  @Nullable
  public ActSavedModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }
}
