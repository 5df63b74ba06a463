/*
 * Holds the navigation item and click listener that a generated subclass binds to the row. The
 * getters return the stored fields, while the abstract setters leave storing the value and
 * rebinding to that subclass.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.NavigationModel;

/**
 * Binding for the item_navigation drawer row; no view fields, only the item and click listener.
 */
public abstract class ItemNavigationBinding extends ViewDataBinding {
  @Bindable
  protected NavigationModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount is the number of observed slots, and the subclass shown passes 1.
   */
  protected ItemNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NavigationModel item);

  @Nullable
  public NavigationModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }
}
