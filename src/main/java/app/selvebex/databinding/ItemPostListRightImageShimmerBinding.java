/*
 * Abstract holder for a card row made of one image and three text views; a concrete subclass finds
 * the views and passes them up through the protected constructor, which hands the binding
 * bookkeeping to ViewDataBinding and keeps each view in a public final field.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Placeholder binding for R.layout.item_post_list_right_image_shimmer; no variables, only the grey
 * blocks shown while a list loads.
 */
public abstract class ItemPostListRightImageShimmerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivPostImage;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemPostListRightImageShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView ivPostImage,
      AppCompatTextView tvDescription, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    // _localFieldCount goes to ViewDataBinding unchanged, where it sizes the slots for observed
    // variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivPostImage = ivPostImage;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }
}
