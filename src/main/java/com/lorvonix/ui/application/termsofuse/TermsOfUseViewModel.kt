package com.lorvonix.ui.application.termsofuse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase
import candidate.onboarding.CandidateFormState as AppOptions
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as NextTripRepository
import app.extensions.mutableLiveDataOf
import rm.toStringValue
import app.theme.ThemeOperator
import app.resources.ResourceProvider

class TermsOfUseViewModel(
    nextTripRepository: NextTripRepository,
    private val updateAgreementChoice: UpdateAgreementChoiceUseCase,
    private val legalOptions: AppOptions,
    private val themeOperator: ThemeOperator
) : BaseViewModel() {

    private val resources: ResourceProvider = nextTripRepository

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
            // toStringValue, so all three documents share the same fallback.
            LegalDocumentType.TERMS_OF_USE -> Pair(
                (if (themeOperator.isDarkMode()) legalOptions.legals?.termsOfUse?.darkContent
                else legalOptions.legals?.termsOfUse?.lightContent).toStringValue(),
                legalOptions.legals?.termsOfUse?.link.toStringValue()
            )

            LegalDocumentType.PRIVACY_AGREEMENT -> Pair(
                (if (themeOperator.isDarkMode()) legalOptions.legals?.privacyAgreement?.darkContent
                else legalOptions.legals?.privacyAgreement?.lightContent).toStringValue(),
                legalOptions.legals?.privacyAgreement?.link.toStringValue()
            )

            LegalDocumentType.CLARIFICATION_TEXT -> Pair(
                (if (themeOperator.isDarkMode()) legalOptions.legals?.clarificationText?.darkContent
                else legalOptions.legals?.clarificationText?.lightContent).toStringValue(),
                legalOptions.legals?.clarificationText?.link.toStringValue()
            )
        }
        // The link goes first and the content second, the reverse of the pair order built above.
        openWebPage(navigationLink, navigationText, String())
    }
}
