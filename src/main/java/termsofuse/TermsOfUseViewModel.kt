package termsofuse

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.execute
import app.extensions.postSuccess
import app.livedata.BottomSheetManager
import app.resources.ResourceProvider
import app.theme.ThemeOperator
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel
import com.lorvonix.domain.model.uimodel.LegalDTO
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import events.Command
import events.Event
import javax.inject.Inject
import result.ApiResult
import termsofuse.ui.AcceptAgreementCoroutine
import termsofuse.ui.AcceptAgreementErrorCoroutine
import termsofuse.ui.AcceptAgreementSuccessCoroutine
import termsofuse.ui.AgreementAction

/**
 * View model of the terms-of-use consent screen: the driver accepts the current agreement of the
 * app options, and the screen closes once the choice is saved.
 */
@HiltViewModel
class TermsOfUseViewModel @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    val updateAgreementChoiceUseCase: UpdateAgreementChoiceUseCase,
    @JvmField val agreementState: CandidateFormState,
    private val resources: ResourceProvider,
) : BaseViewModel2() {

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
        val agreementId = agreementState.selectedProvinceName ?: return // the options' kvkkAgreementId (GetOptionsUseCase)
        val model = UpdateAgreementChoiceParamModel(agreementId, AgreementAcceptTypeParamModel.ACCEPTED)
        execute(
            AcceptAgreementCoroutine(this, model),
            { AcceptAgreementSuccessCoroutine(this).invoke(Unit) },
            AcceptAgreementErrorCoroutine(this)
        )
    }

    /**
     * Opens the document's page in the web view, in its dark or light form after the current
     * theme. Does nothing while the options hold no legals.
     */
    fun openDocument(type: AgreementType) {
        val legals = agreementState.legals ?: return
        openLegal(
            when (type) {
                AgreementType.TERMS_OF_USE -> legals.termOfUse
                AgreementType.ENLIGHTENMENT -> legals.enlightenment
            }
        )
    }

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
