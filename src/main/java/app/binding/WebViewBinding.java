/*
 * Holds the included toolbar binding and a WebView, both final and assigned once from the
 * constructor by a subclass that maps the inflated layout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

}
