/*
 * Abstract data-binding base for a web page screen with an included toolbar binding, a
 * FixedWebView and an EnlightenmentViewModel field. It reserves two local observable slots, which
 * match the two onFieldChange cases in WebPageWithToolbarBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.agreement.EnlightenmentViewModel;
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;

public abstract class WebPageBinding4 extends ViewDataBinding {
    public final AppToolbarBinding toolbarBinding;
    public final FixedWebView webView;
    public EnlightenmentViewModel viewModel;

    public WebPageBinding4(Object _bindingComponent, View _root, AppToolbarBinding toolbarBinding2, FixedWebView webView2) {
        super(_bindingComponent, _root, 2);
        this.toolbarBinding = toolbarBinding2;
        this.webView = webView2;
    }
}
