/*
 * Backs a web-view page whose address comes from the "url" entry of SavedStateHandle. The title
 * LiveData starts at null, and a navigation error becomes a localized message shown through
 * ToastPresenter. Text for the page's binding is kept in observableContent.
 */
package com.lorvonix.ui.generic.webpages.agreement

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.lorvonix.R
import events.Event
import app.extensions.mutableLiveData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.feedback2.ToastPresenter
import app.resources.ResourceProvider
import webview.WebViewBaseViewModel

class EnlightenmentWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProviderImpl,
    private val navigator: ToastPresenter
) : WebViewBaseViewModel(), ResourceProvider by resourceProvider {

    private val mutableResult = mutableLiveData<Event<Boolean>>(null)
    val result: LiveData<Event<Boolean>> = mutableResult

    /**
     * Because getLiveData links this LiveData to the handle, it follows the saved "url" value.
     */
    private val url: MutableLiveData<String> = savedStateHandle.getLiveData("url")
    private val mutableTitle = mutableLiveData<String>(null)
    val observableContent = ObservableField<String>()

    override fun titleLiveData(): LiveData<String> = mutableTitle
    override fun urlLiveData(): LiveData<String> = url

    override fun showNavigationError() {
        // getString is answered by the delegated ResourceProvider.
        val errorMessage = getString(R.string.error_webview_navigation)
        navigator.showMessage(1, errorMessage)
    }
}
