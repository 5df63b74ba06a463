/*
 * Base class for the offline bare act row binding. It keeps the row's model and click listener as
 * bindable properties and leaves the setters to a subclass, which must store the value and
 * schedule a rebind. Each getter returns the last value set, or null before any set.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.BareActsOfflineModel;

/**
 * Binding for the item_bare_act_offline row; no view fields, only the item and click listener.
 */
public abstract class ItemBareActOfflineBinding extends ViewDataBinding {
  @Bindable
  protected BareActsOfflineModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 1, for the item.
   */
  protected ItemBareActOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BareActsOfflineModel item);

  @Nullable
  public BareActsOfflineModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }
}
