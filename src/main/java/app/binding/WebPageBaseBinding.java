/*
 * Holds a web page layout's back icon, close icon and WebView as final fields, set once by a
 * subclass constructor in this parameter order.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final ImageView backIv;
    public final ImageView closeIv;
    public final WebView webView;
    /**
     * Subclasses pass the back icon, then the close icon, then the WebView.
     */
    public WebPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv, ImageView closeIv, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.closeIv = closeIv;
        this.webView = webView;
    }
}
