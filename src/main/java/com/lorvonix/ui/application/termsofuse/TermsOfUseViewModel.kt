package com.lorvonix.ui.application.termsofuse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase
import candidate.onboarding.CandidateFormState as AppOptions
import app.viewmodel2.BaseViewModel2
import android.content.Context
import app.extensions.execute
import app.extensions.postSuccess
import app.livedata.BottomSheetManager
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel
import com.lorvonix.domain.model.uimodel.LegalDTO
import events.Command
import result.ApiResult
import termsofuse.AgreementType
import termsofuse.ui.AcceptAgreementCoroutine
import termsofuse.ui.AcceptAgreementErrorCoroutine
import termsofuse.ui.AcceptAgreementSuccessCoroutine
import termsofuse.ui.AgreementAction
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import app.theme.ThemeOperator
import app.resources.ResourceProvider

class TermsOfUseViewModel(
    resourceProvider: ResourceProviderImpl,
    private val updateAgreementChoice: UpdateAgreementChoiceUseCase,
    private val legalOptions: AppOptions,
    private val themeOperator: ThemeOperator,
    @JvmField val context: Context
) : BaseViewModel2() {

    private val resources: ResourceProvider = resourceProvider

    val updateAgreementChoiceUseCase: UpdateAgreementChoiceUseCase = updateAgreementChoice

    /** The app options whose legals and agreement id this screen shows and accepts. */
    @JvmField val agreementState: AppOptions = legalOptions

    private val _acceptState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val acceptStateLiveData: LiveData<Event<Boolean>> = _acceptState

    /**
     * Opens the chosen legal document, picking the dark or light content from the theme at the
     * moment of the call.
     */
    fun showLegalDocument(legalDocumentType: LegalDocumentType) {
        // The when is an expression over LegalDocumentType, so a new document type will not
        // compile until it gets a branch here.
        val (navigationText, navigationLink) = when (legalDocumentType) {
            // A null anywhere along legals, the document or the chosen content reaches
            // orEmpty, so all three documents share the same fallback.
            LegalDocumentType.TERMS_OF_USE -> Pair(
                (if (ThemeOperator.isDarkModeSelected()) legalOptions.legals?.termOfUse?.darkUrl
                else legalOptions.legals?.termOfUse?.lightUrl).orEmpty(),
                legalOptions.legals?.termOfUse?.title.orEmpty()
            )

            LegalDocumentType.PRIVACY_AGREEMENT -> Pair(
                (if (ThemeOperator.isDarkModeSelected()) legalOptions.legals?.policy?.darkUrl
                else legalOptions.legals?.policy?.lightUrl).orEmpty(),
                legalOptions.legals?.policy?.title.orEmpty()
            )

            LegalDocumentType.CLARIFICATION_TEXT -> Pair(
                (if (ThemeOperator.isDarkModeSelected()) legalOptions.legals?.enlightenment?.darkUrl
                else legalOptions.legals?.enlightenment?.lightUrl).orEmpty(),
                legalOptions.legals?.enlightenment?.title.orEmpty()
            )
        }
        // The link goes first and the content second, the reverse of the pair order built above.
        openWebView(navigationLink, navigationText, String())
    }

    /**
     * Posts true once the agreement choice has been saved.
     */
    val agreementAccepted: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * The screen commands, handled by the fragment's action handler.
     */
    val events: LiveData<Event<Command>> = uiStates

    /**
     * Shows this view model's dialogs (the error of a failed accept) on the bound activity.
     */
    val navigator: BottomSheetManager
        get() = dialogManager

    /**
     * Sends ACCEPTED for the agreement of the app options. Does nothing without an agreement id.
     */
    fun acceptAgreement() {
        val agreementId = agreementState.kvkkAgreementId ?: return
        val model = UpdateAgreementChoiceParamModel(agreementId, AgreementAcceptTypeParamModel.ACCEPTED)
        execute(
            AcceptAgreementCoroutine(this, model),
            { AcceptAgreementSuccessCoroutine(this).invoke(Unit) },
            AcceptAgreementErrorCoroutine(this)
        )
    }

    /** Opens the document's page (terms of use, or the clarification text for ENLIGHTENMENT). */
    fun openDocument(type: AgreementType) = showLegalDocument(
        when (type) {
            AgreementType.TERMS_OF_USE -> LegalDocumentType.TERMS_OF_USE
            AgreementType.ENLIGHTENMENT -> LegalDocumentType.CLARIFICATION_TEXT
        }
    )

    fun onAgreementSelected(type: AgreementType) = openDocument(type)

    /**
     * CONSENT opens the express consent text. Does nothing while the options hold no legals.
     */
    fun onAgreementAction(action: AgreementAction) {
        val legals = agreementState.legals ?: return
        when (action) {
            AgreementAction.CONSENT -> openLegal(legals.expressConsent)
        }
    }

    private fun openLegal(legal: LegalDTO) {
        val url = if (ThemeOperator.isDarkModeSelected()) legal.darkUrl else legal.lightUrl
        openWebView(legal.title, url, null)
    }

    /**
     * Posts the failure's message on errors and shows it in an error dialog; callback runs on its
     * button.
     */
    fun handleFailure(failure: ApiResult.Failure, errors: MutableLiveData<Event<String>>, callback: () -> Unit) {
        errors.postSuccess(failure.error.description ?: resources.getString(R.string.error_general))
        showError(failure, resources, callback)
    }
}
