/*
 * Exposes the page-content layout's included view, scroll view and shimmer container, and holds
 * one bindable PageContentModel item. Callers set the item through setItem; the implementation
 * writes its content into a text view as HTML.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.models.PageContentModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityPageContentBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Null until setItem runs, since only the implementation assigns it.
   */
  @Bindable
  protected PageContentModel mItem;

  protected ActivityPageContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View include,
      ScrollView scrollView,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.scrollView = scrollView;
    this.shimmerContainer = shimmerContainer;
  }

  public abstract void setItem(@Nullable PageContentModel item);

  @Nullable
  public PageContentModel getItem() {
    return mItem;
  }
}
