/*
 * Base binding for a layout with a toolbar include, a web view, an action button and two
 * containers. It holds those views, plus an AgreementWebViewViewModel in contentState. It tells
 * ViewDataBinding to track two local observable fields and leaves their registration to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel;
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;

public abstract class WebViewFormBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final LinearLayout firstContainer;
    public final AppToolbarBinding toolbarLayout;
    public final FixedWebView webView;
    public final LinearLayout secondContainer;
    public AgreementWebViewViewModel contentState;


    /**
     * Parameter order differs from field order: secondContainer comes third, before toolbarLayout
     * and webView.
     */
    public WebViewFormBinding(Object _bindingComponent, View _root, AppCompatButton actionButton, LinearLayout firstContainer, LinearLayout secondContainer, AppToolbarBinding toolbarLayout, FixedWebView webView) {
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.firstContainer = firstContainer;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
        this.secondContainer = secondContainer;
    }

}
