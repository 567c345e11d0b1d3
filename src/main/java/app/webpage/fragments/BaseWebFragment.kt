package app.webpage.fragments

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.applicationstatus.ApplicationStatusFragment
import app.webview.AppWebViewClient
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView
import ui.base2.ViewModelFragment

abstract class BaseWebFragment<T : BaseWebViewModel, B : ViewDataBinding> : ViewModelFragment<T, B>(), GeneratedComponentManager<Any> {

    // The fragment component, built on first use from the host activity's component, as the app's
    // other Hilt fragment bases do.
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The page's view model comes from the app's view model factories, through this component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract val webView: FixedWebView

    override fun setupViews(view: View) {
        webView.run {
            // AppWebViewClient is one shared object, so these listeners replace those set by any
            // earlier fragment.
            AppWebViewClient.run {
                // The finished page's URL is passed to onTitle2 as its title.
                pageFinishedListener = { url, _ -> onTitle2(url.orEmpty()) }
                sslErrorListener = viewModel::onError
            }
            webViewClient = AppWebViewClient
            setDownloadListener(DownloadListener(this@BaseWebFragment))
        }
    }

    /**
     * Back first steps through web history, returning true when consumed.
     */
    open fun onBackPressed(): Boolean = if (webView.canGoBack()) {
        webView.goBack()
        true
    } else {
        // Without web history only the application status page consumes the back press
        this is ApplicationStatusFragment
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.titleUpdates.observe(viewLifecycleOwner) { title -> onTitle2(title) }
        viewModel.urlUpdates.observe(viewLifecycleOwner) { url -> webView.loadUrl(url) }
    }

    open fun onTitle2(title: String) {
    }
}
