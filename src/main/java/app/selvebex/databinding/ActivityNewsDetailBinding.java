/*
 * Exposes the views of the news-detail layout and holds one bindable PostDetailModel item. Callers
 * reach the toolbar icons, the scroll and shimmer containers, the comment list and the ad through
 * the final fields, and set the post through setItem. The implementation then writes the post's
 * image, title, date, categories, HTML content and tags into its views. Of the fields here, the
 * binding step writes only tvActsDetails and layoutTags; the rest are view handles only.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.selvebex.models.PostDetailModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Filled with the post's tags by the implementation's setTagsItems call on every rebind.
   */
  @NonNull
  public final FlexboxLayout layoutTags;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Receives the post content as HTML text during binding.
   */
  @NonNull
  public final AppCompatTextView tvActsDetails;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final View viewLineTag;

  /**
   * Assigned only through the implementation's setItem, so it stays null until then.
   */
  @Bindable
  protected PostDetailModel mItem;

  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AdView adView,
      AppBarLayout appbar,
      AppCompatImageView ivBack,
      AppCompatImageView ivFav,
      AppCompatImageView ivShare,
      FlexboxLayout layoutTags,
      RecyclerView recyclerView,
      NestedScrollView scrollView,
      ShimmerFrameLayout shimmerContainer,
      AppCompatTextView tvActsDetails,
      AppCompatTextView tvComments,
      AppCompatTextView tvTags,
      View viewLineTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.ivShare = ivShare;
    this.layoutTags = layoutTags;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerContainer = shimmerContainer;
    this.tvActsDetails = tvActsDetails;
    this.tvComments = tvComments;
    this.tvTags = tvTags;
    this.viewLineTag = viewLineTag;
  }

  public abstract void setItem(@Nullable PostDetailModel item);

  @Nullable
  public PostDetailModel getItem() {
    return mItem;
  }
}
