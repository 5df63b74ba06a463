/*
 * Base class for the latest Supreme Court cases row binding. It keeps a case model and a click
 * listener as bindable properties and leaves the setters to a subclass, which must store the value
 * and schedule a rebind. Each getter returns the last value set, or null before any set.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.LatestSCCasesModel;

/**
 * Binding for the item_latest_sc_cases_list row; no view fields, only the item and click listener.
 */
public abstract class ItemLatestScCasesListBinding extends ViewDataBinding {
  @Bindable
  protected LatestSCCasesModel mItem;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the parent class
   * sizes its field tracking from it.
   */
  protected ItemLatestScCasesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LatestSCCasesModel item);

  @Nullable
  public LatestSCCasesModel getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }
}
