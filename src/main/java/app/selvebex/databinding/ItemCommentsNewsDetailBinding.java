/*
 * Abstract binding for the item_comments_news_detail layout, which shows one
 * PostDetailModel.Comment. It exposes four views (ivProfile, tvAuthor, tvContent, tvDate) as final
 * fields and keeps two bindable variables: the comment and an OnItemClickListener. Their setters
 * are abstract, so a subclass decides how a change becomes a view update; the getters only return
 * the stored values. Instances come from the static inflate and bind overloads. The short forms
 * fill in DataBindingUtil's default component and delegate to the long forms, which pass the fixed
 * layout resource to ViewDataBinding.
 */
package app.selvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selvebex.R;
import app.selvebex.interfaces.OnItemClickListener;
import app.selvebex.models.PostDetailModel;

public abstract class ItemCommentsNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The comment currently shown; null is allowed and is passed through unchanged to whoever reads
   * it.
   */
  @Bindable
  protected PostDetailModel.Comment mItem;

  /**
   * Stored for a subclass to use when a row is clicked; null is allowed.
   */
  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * The four views are assigned once here, and the public final fields keep them fixed afterwards.
   */
  protected ItemCommentsNewsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivProfile, AppCompatTextView tvAuthor,
      AppCompatTextView tvContent, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  public abstract void setItem(@Nullable PostDetailModel.Comment item);

  @Nullable
  public PostDetailModel.Comment getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemCommentsNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not obtain one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent used for inflation, and the new view is attached to it only when
    // attachToRoot is true. The cast fails if the layout maps to another binding class.
    return (ItemCommentsNewsDetailBinding)ViewDataBinding.<ItemCommentsNewsDetailBinding>inflateInternal(inflater, R.layout.item_comments_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentsNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (ItemCommentsNewsDetailBinding)ViewDataBinding.<ItemCommentsNewsDetailBinding>inflateInternal(inflater, R.layout.item_comments_news_detail, null, false, component);
  }

  @NonNull
  public static ItemCommentsNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating, so the view must have been inflated from
    // item_comments_news_detail.
    return (ItemCommentsNewsDetailBinding)bind(component, view, R.layout.item_comments_news_detail);
  }
}
