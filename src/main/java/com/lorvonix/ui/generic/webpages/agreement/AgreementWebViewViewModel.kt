/*
 * Backs a web-view page that loads the address saved under "url" in SavedStateHandle and shows
 * navigation failures as a message through ToastPresenter. It supplies WebViewBaseViewModel with
 * title and URL LiveData, and carries an agreement-choice use case and a Boolean result.
 */
package com.lorvonix.ui.generic.webpages.agreement

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.lorvonix.R
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase
import events.Event
import app.extensions.mutableLiveData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.feedback2.ToastPresenter
import app.resources.ResourceProvider
import webview.WebViewBaseViewModel

class AgreementWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProviderImpl,
    private val navigator: ToastPresenter,
    val updateAgreementChoiceUseCase: UpdateAgreementChoiceUseCase
) : WebViewBaseViewModel(), ResourceProvider by resourceProvider {

    /**
     * getLiveData ties this LiveData to the saved state, so a new value is stored back under
     * "url".
     */
    private val url: MutableLiveData<String> = savedStateHandle.getLiveData("url")

    /**
     * Unlike result, this MutableLiveData is public, so other classes can set it directly.
     */
    val mutableResult = mutableLiveData<Event<Boolean>>(null)
    val result: LiveData<Event<Boolean>> = mutableResult

    private val mutableTitle = mutableLiveData<String>(null)
    @JvmField val observableTitle = ObservableField<String>()

    override fun titleLiveData(): LiveData<String> = mutableTitle
    override fun urlLiveData(): LiveData<String> = url

    /**
     * The message is resolved through ResourceProvider, which is delegated to resourceProvider,
     * before it is handed to the navigator.
     */
    override fun showNavigationError() {
        val errorMessage = getString(R.string.error_webview_navigation)
        navigator.showMessage(1, errorMessage)
    }
}
