/*
 * Declares the bindable post model and click listener for a post row. A generated subclass
 * implements the setters, which store each value and trigger a rebind, while the getters here
 * simply return the stored fields.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.PostListOnlineModel;

/**
 * Binding for the post list row with a full-width image; no view fields, only the item and click listener.
 */
public abstract class ItemPostListFullImageBinding extends ViewDataBinding {
  @Bindable
  protected PostListOnlineModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * The subclass passes 1, the single observed slot used for the item.
   */
  protected ItemPostListFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
}
