/*
 * Holds the typed references for the offline bare acts layout: a RecyclerView and a
 * ShimmerFrameLayout. Both are final and set once through the protected constructor that a
 * concrete subclass calls with mapped views.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentOfflineBareActsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Order is recyclerView, then shimmerContainer, and FragmentOfflineBareActsBindingImpl passes
   * slots 1 and 2 accordingly.
   */
  protected FragmentOfflineBareActsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
  }
}
