/*
 * Backs a general web page: the URL is read from SavedStateHandle under "url", the title LiveData
 * is held here, and navigation failures are shown as a localized message through ToastPresenter.
 * It builds a WebPageState and a WebClient, and each of them receives this view model.
 */
package com.lorvonix.ui.generic.webpages.general

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.lorvonix.R
import app.extensions.mutableLiveData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.feedback2.ToastPresenter
import app.resources.ResourceProvider
import app.webpage.WebPageState
import webclient.WebClient
import webview.WebViewBaseViewModel

class WebViewViewModel(
    private val savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProviderImpl,
    toastPresenter: ToastPresenter,
) : WebViewBaseViewModel(), ResourceProvider by resourceProvider {

    /**
     * Holds toastPresenter under another name for showNavigationError.
     */
    private val navigator = toastPresenter

    /** The page's arguments ("url", "title"), read by the fragment_web_view binding for the toolbar title. */
    @JvmField
    val savedState: SavedStateHandle = savedStateHandle

    /** The toolbar's back action, bound by fragment_web_view. */
    @JvmField
    val state: WebPageState = WebPageState(this)

    private val url: MutableLiveData<String> = savedStateHandle.getLiveData("url")

    private val mutableTitle = mutableLiveData<String>(null)

    override fun titleLiveData(): LiveData<String> = mutableTitle
    override fun urlLiveData(): LiveData<String> = url

    /**
     * Property initializers run top to bottom, so url and mutableTitle already exist when
     * WebClient receives this.
     */
    val webClient: WebClient = WebClient(this)

    override fun showNavigationError() {
        val errorMessage = getString(R.string.error_webview_navigation)
        navigator.showMessage(1, errorMessage)
    }
}
