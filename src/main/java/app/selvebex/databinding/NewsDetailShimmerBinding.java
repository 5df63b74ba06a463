/*
 * Describes the view fields of the news detail shimmer layout: an HTML-capable text view, date and
 * title text views, and a plain View. It declares no bindable variables, so after inflating or
 * binding, a caller only reads these fields. Every factory goes through the library's
 * inflateInternal or bind with the news_detail_shimmer layout id, and overloads without a
 * component use DataBindingUtil's default.
 */
package app.selvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selvebex.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class NewsDetailShimmerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final HtmlTextView tvActsDetails;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Subclasses must pass the views in this parameter order. The fields are final and stay the same
   * for the life of the binding.
   */
  protected NewsDetailShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView tvActsDetails, AppCompatTextView tvDate, AppCompatTextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
      this.tvActsDetails = tvActsDetails;
      this.tvDate = tvDate;
      this.tvTitle = tvTitle;
      this.view = view;
  }

  @NonNull
  public static NewsDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not attached to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<NewsDetailShimmerBinding>inflateInternal(inflater, R.layout.news_detail_shimmer,
      root, attachToRoot, component);
  }

  @NonNull
  public static NewsDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller adds it somewhere.
    return ViewDataBinding.<NewsDetailShimmerBinding>inflateInternal(inflater, R.layout.news_detail_shimmer,
      null, false, component);
  }

  public static NewsDetailShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated. The layout id selects which binding the library
    // creates.
    return (NewsDetailShimmerBinding)bind(component, view, R.layout.news_detail_shimmer);
  }
}
