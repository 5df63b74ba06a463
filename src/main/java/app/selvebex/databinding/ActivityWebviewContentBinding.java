/*
 * Holds the typed references for the web content layout: an included view and a WebView. Both are
 * set once by the protected constructor that ActivityWebviewContentBindingImpl calls.
 */
package app.selvebex.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewContentBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final WebView webview;

  /**
   * include and webview are stored in the same order they arrive. The subclass has to pass slot 1
   * then slot 2 to match.
   */
  protected ActivityWebviewContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View include,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.webview = webview;
  }
}
