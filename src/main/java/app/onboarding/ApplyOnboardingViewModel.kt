/*
 * Drives the candidate onboarding flow and exposes three event streams that the helper classes in
 * this package post into: OTP timer, loading and application step. The create and login success
 * paths both end in handleCandidateStatus. That method stores the status and then either posts the
 * next application step or opens the signup agreement. The init block gives the input field this
 * view model's dialog manager, so it must run before the field shows any dialog.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.theme.ThemeOperator
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.lorvonix.R
import com.lorvonix.domain.model.CandidateApplicationStepType
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel
import com.lorvonix.domain.usecase.consentapplyagreement.ConsentApplyAgreementUseCase
import com.lorvonix.domain.usecase.createcandidate.CreateCandidateUseCase
import com.lorvonix.domain.usecase.getpushtoken.GetPushTokenUseCase
import com.lorvonix.domain.usecase.mergelogincandidate.MergeLoginCandidateUseCase
import com.lorvonix.domain.usecase.sendotp.candidate.SendCandidateOTPUseCase
import events.Event
import ui.input.ResourceBackedField

class ApplyOnboardingViewModel(
        val options: CandidateFormState,
        resourceProvider: ResourceProviderImpl,
        val themeOperator: ThemeOperator,
        val stateObservable: ResourceBackedField,
        val sendCandidateOtpUseCase: SendCandidateOTPUseCase,
        val createCandidateUseCase: CreateCandidateUseCase,
        val mergeLoginCandidateUseCase: MergeLoginCandidateUseCase,
        val consentApplyAgreementUseCase: ConsentApplyAgreementUseCase,
        val getPushTokenUseCase: GetPushTokenUseCase
) : BaseViewModel2() {

    val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Stays null until handleCandidateStatus receives its first status. It is overwritten on every
     * later call, even when that call ends in an error.
     */
    var candidateStatus: CandidateStatusUIModel? = null

    val otpTimerLiveData: MutableLiveData<Event<Int>> = null.toMutableLiveData()
    /**
     * Points to the same MutableLiveData object as otpTimerLiveData, so observers of either name
     * see every post. The same holds for loading and applicationStep below.
     */
    val otpTimer: MutableLiveData<Event<Int>> = otpTimerLiveData

    val loadingLiveData: MutableLiveData<Event<Boolean>> = null.toMutableLiveData()
    val loading: MutableLiveData<Event<Boolean>> = loadingLiveData

    val applicationStepLiveData: MutableLiveData<Event<CandidateApplicationStepType>> = null.toMutableLiveData()
    val applicationStep: MutableLiveData<Event<CandidateApplicationStepType>> = applicationStepLiveData

    init {
        // Hands the input field this view model's dialog manager.
        stateObservable.dialogManager = dialogManager
    }

    /**
     * Outcome: accepted terms post model.step; otherwise the remote signup agreement opens, or a
     * generic error shows when the form state has none.
     */
    fun handleCandidateStatus(model: CandidateStatusUIModel) {
        candidateStatus = model
        if (model.isTermsAccepted) {
            applicationStepLiveData.postSuccess(model.step)
        } else {
            val legal = options.legals
            val remoteSignup = legal?.remoteSignup
            if (remoteSignup != null) {
                // The URL depends on the static ThemeOperator check, not on the injected
                // themeOperator. Dark mode takes darkUrl and light mode takes lightUrl.
                navigateToAgreement(
                        agreementId = "AGREEMENT_WEBVIEW",
                        title = remoteSignup.title,
                        url = if (ThemeOperator.isDarkModeSelected()) remoteSignup.darkUrl else remoteSignup.lightUrl,
                        button = resourceProvider.getString(R.string.candidate_consent_agreement_accept),
                        alert = resourceProvider.getString(R.string.candidate_consent_agreement_decline),
                        agreementRequired = true,
                        checkboxes = remoteSignup.checkboxes
                )
                // Returning here keeps a shown agreement from also showing the generic error
                // below.
                return
            }
            // Reached when options.legals or its remoteSignup is null.
            showGenericError(resourceProvider)
        }
    }
}
