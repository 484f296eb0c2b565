/*
 * Abstract binding holding a ProgressBar and a WebView, which subclasses set once from the
 * constructor in progressBar, webView order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBaseBinding extends ViewDataBinding {
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    protected WebProgressBaseBinding(Object component, View root, int localFieldCount, android.widget.ProgressBar progressBar, android.webkit.WebView webView) {
        super(component, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
