/*
 * Abstract base binding for a web page screen. It holds the included toolbar binding, a
 * FixedWebView and a WebViewViewModel variable, and leaves the binding logic to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;

import com.lorvonix.ui.generic.webpages.general.WebViewViewModel;

public abstract class WebPageBinding2 extends ViewDataBinding {

    // views
    public final AppToolbarBinding toolbarBinding;
    public final FixedWebView webView;
    // variables
    public WebViewViewModel mViewModel;

    public WebPageBinding2(Object _bindingComponent, View _root, AppToolbarBinding toolbarBinding,
                              FixedWebView webView) {
        // The 2 passed to ViewDataBinding is the number of observable registration slots that
        // subclasses can use.
        super(_bindingComponent, _root, 2);
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }
}
