package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel;
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;

/**
 * Base of the web page binding (WebPageBinding): the views the layout binds and the view model
 * variable. Two fields are observed (the title and the included toolbar), so the local field count
 * is 2.
 */
public abstract class BaseWebPageBinding extends ViewDataBinding {
    public final AppCompatButton noButton;
    public final LinearLayout buttonsContainer;
    public final LinearLayout buttonsLayout;
    public final AppToolbarBinding toolbar;
    public final FixedWebView webView;
    protected AgreementWebViewViewModel viewModel;

    protected BaseWebPageBinding(Object bindingComponent, View root, AppCompatButton noButton,
            LinearLayout buttonsContainer, LinearLayout buttonsLayout, AppToolbarBinding toolbar,
            FixedWebView webView) {
        super(bindingComponent, root, 2);
        this.noButton = noButton;
        this.buttonsContainer = buttonsContainer;
        this.buttonsLayout = buttonsLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
