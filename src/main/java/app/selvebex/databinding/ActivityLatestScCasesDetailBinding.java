/*
 * Exposes the views of the latest-cases detail layout and holds one bindable LatestSCCasesModel
 * item, whose fields the implementation writes into text views. Callers set the item through
 * setItem and read it back with getItem. The subclass decides how a new item reaches the views.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selvebex.models.LatestSCCasesModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public abstract class ActivityLatestScCasesDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Assigned only by the implementation's setItem, so it stays null until the first call.
   */
  @Bindable
  protected LatestSCCasesModel mItem;

  protected ActivityLatestScCasesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AdView adView,
      ScrollView scrollView,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.scrollView = scrollView;
    this.shimmerContainer = shimmerContainer;
  }

  public abstract void setItem(@Nullable LatestSCCasesModel item);

  @Nullable
  public LatestSCCasesModel getItem() {
    return mItem;
  }
}
