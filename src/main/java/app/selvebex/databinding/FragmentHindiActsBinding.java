/*
 * Holds the typed references for the Hindi acts layout: a ProgressBar, a RecyclerView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout. Each is final and assigned once by the protected
 * constructor, which a subclass calls after looking the views up by id.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentHindiActsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order is progressBar, recyclerView, shimmerContainer, swipeRefreshLayout.
   * FragmentHindiActsBindingImpl supplies slots 3, 2, 4, 1 to match it.
   */
  protected FragmentHindiActsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      ShimmerFrameLayout shimmerContainer,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
