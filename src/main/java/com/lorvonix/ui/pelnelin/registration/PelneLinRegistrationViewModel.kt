/*
 * Drives the POS application form: it loads the form pages as soon as it is built, opens the
 * agreement page and submits the application. Both network flows run in the same order. First
 * showLoading, then a coroutine in viewModelScope, then showContent once the call returns, and
 * last a separate success or failure class that is given this view model. applicationFormLiveData
 * and activationResult are the state the screen reads, and each is also exposed under a read-only
 * LiveData name.
 */
package com.lorvonix.ui.pelnelin.registration

import candidate.onboarding.CandidateFormState as AppOptions
import com.lorvonix.R
import app.viewmodel2.BaseViewModel2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import com.lorvonix.domain.model.uimodel.PosActivationApplicationFormDTO
import com.lorvonix.domain.usecase.applyandactivatepos.ApplyAndActivatePosUseCase
import com.lorvonix.domain.usecase.posactivationpages.PosActivationPagesUseCase
import events.Event
import kotlinx.coroutines.launch
import result.ApiResult
import ui.pelnelin.registration.ActivatePosAction
import ui.pelnelin.registration.ActivatePosCompletion
import ui.pelnelin.registration.ActivatePosError
import ui.pelnelin.registration.GetPagesContentsAction
import ui.pelnelin.registration.GetPagesContentsError
import ui.pelnelin.registration.GetPagesContentsSuccess
import app.feedback2.ResourceProvider
import app.theme.ThemeOperator

class PelneLinRegistrationViewModel(
    private val options: AppOptions,
    private val resourceProvider: ResourceProvider,
    private val themeOperator: ThemeOperator,
    val posActivationPagesUseCase: PosActivationPagesUseCase,
    val applyAndActivatePosUseCase: ApplyAndActivatePosUseCase,
    private val analytics: EventTracker
) : BaseViewModel2() {

    /**
     * Exposes the injected resource provider under the app.resources type; it is the same object,
     * not a copy.
     */
    val resources: app.resources.ResourceProvider = resourceProvider

    fun showAgreementDialog() {
        // Nothing is shown when the options carry no legals or no applyForm entry; the method
        // simply returns.
        val legalsUIModel = options.legals ?: return
        val legalUIModel = legalsUIModel.applyForm ?: return
        // The agreement page's result comes back under this tag, so whoever listens for it must
        // match the same string.
        val tagId = "pos_agreement_result"
        // The URL is picked when the method runs: darkUrl when dark mode is selected, lightUrl
        // otherwise.
        showDialog(
            tagId = tagId,
            title = legalUIModel.title,
            message = if (ThemeOperator.isDarkModeSelected()) legalUIModel.darkUrl else legalUIModel.lightUrl,
            positiveText = resourceProvider.getString(R.string.pelnelin_registration_agreement_button_text),
            negativeText = resourceProvider.getString(R.string.text_agreement_alert)
        )
    }

    /** Opens the agreement page [message] (its URL) under [title]; the result comes back under [tagId]. */
    private fun showDialog(tagId: String, title: String, message: String, positiveText: String, negativeText: String) =
        navigateToAgreement(tagId, title, message, positiveText, negativeText, true)

    /** The application form page shown by the screen. */
    val applicationFormLiveData = MutableLiveData<PosActivationApplicationFormDTO>()
    /**
     * Same MutableLiveData as applicationFormLiveData, typed as LiveData so observers cannot post
     * to it through this name.
     */
    val progressState: LiveData<PosActivationApplicationFormDTO> = applicationFormLiveData

    /** Posted once the POS is applied for and activated. */
    val activationResult = MutableLiveData<Event<Unit>>()
    /**
     * Read-only name for activationResult; both refer to one object.
     */
    val events: LiveData<Event<Unit>> = activationResult

    init {
        // Loading starts in the constructor, so every new instance fetches the pages once without
        // the screen asking; loadPages is public and can be called again.
        loadPages()
    }

    fun loadPages() {
        showLoading()
        viewModelScope.launch {
            // The action and handler objects are built fresh for each call and given this view
            // model, which they work on.
            val result = GetPagesContentsAction(this@PelneLinRegistrationViewModel).invoke()
            // showContent runs before the result is examined, so the loading state is cleared on
            // success and on failure alike.
            showContent()
            // Success passes only result.data to GetPagesContentsSuccess; a failure passes the
            // whole failure result to GetPagesContentsError.
            when (result) {
                is ApiResult.Success -> GetPagesContentsSuccess(this@PelneLinRegistrationViewModel).invoke(result.data)
                is ApiResult.Failure -> GetPagesContentsError(this@PelneLinRegistrationViewModel).invoke(result)
            }
        }
    }

    /** Applies for and activates the POS (the form's button, once the terms are accepted). */
    fun activatePos() {
        // Same sequence as loadPages: loading first, then the action in a coroutine, then
        // showContent whatever the outcome, then ActivatePosCompletion with the data or
        // ActivatePosError with the failure.
        showLoading()
        viewModelScope.launch {
            val result = ActivatePosAction(this@PelneLinRegistrationViewModel).invoke()
            showContent()
            when (result) {
                is ApiResult.Success -> ActivatePosCompletion(this@PelneLinRegistrationViewModel).invoke(result.data)
                is ApiResult.Failure -> ActivatePosError(this@PelneLinRegistrationViewModel).invoke(result)
            }
        }
    }

    fun logEvent(event: String) {
        // Events go out with an empty parameter map, so only the name is recorded.
        analytics.logEvent(event, emptyMap())
    }
}

