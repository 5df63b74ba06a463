/*
 * Holds the typed references for the online bare acts layout: a ShimmerFrameLayout and a WebView.
 * Both are final and assigned once through the protected constructor, which a concrete subclass
 * calls with views it has mapped.
 */
package app.selvebex.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentOnlineBareActsBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final WebView webview;

  /**
   * Parameter order is shimmerContainer, then webview, so a subclass must pass its slots in that
   * order.
   */
  protected FragmentOnlineBareActsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerContainer,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContainer = shimmerContainer;
    this.webview = webview;
  }
}
