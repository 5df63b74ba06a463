/*
 * Abstract binding that holds final references to six views of its layout: an ad view, an included
 * view, a progress bar, a recycler view, a shimmer container and a swipe refresh layout. It
 * declares no bindable variables. ActivityCampussBuzzPostListBindingImpl locates the views and
 * passes them in.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public abstract class ActivityCampussBuzzPostListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final View include;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected ActivityCampussBuzzPostListBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AdView adView,
      View include,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      ShimmerFrameLayout shimmerContainer,
      SwipeRefreshLayout swipeRefreshLayout) {
    // The base constructor must run first; each field is then assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.include = include;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
