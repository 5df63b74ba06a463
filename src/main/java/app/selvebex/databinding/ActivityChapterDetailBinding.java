/*
 * Abstract binding with final references to nine views: an ad view, two Buttons, three
 * AppCompatTextViews, an included view, a progress bar and a WebView. It declares no variables.
 * btnSuggestEdit is typed as AppCompatTextView, not Button, so only TextView methods can be called
 * on it through this field.
 */
package app.selvebex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class ActivityChapterDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final AppCompatTextView btnSuggestEdit;

  @NonNull
  public final View include;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvActsDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webview;

  protected ActivityChapterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AdView adView,
      Button btnNext,
      Button btnPrevious,
      AppCompatTextView btnSuggestEdit,
      View include,
      ProgressBar progressBar,
      AppCompatTextView tvActsDetails,
      AppCompatTextView tvTitle,
      WebView webview) {
    // Assigned once after the base constructor, in the same order in which
    // ActivityChapterDetailBindingImpl casts its slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSuggestEdit = btnSuggestEdit;
    this.include = include;
    this.progressBar = progressBar;
    this.tvActsDetails = tvActsDetails;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }
}
