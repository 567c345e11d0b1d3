/*
 * Decides where candidate onboarding goes once a candidate status arrives. handleCandidateStatus
 * records the status. When the candidate may proceed, it emits the status's step as a step event.
 * Otherwise it opens a web view dialog for the application agreement taken from the injected form
 * options, or reports a generic error when no agreement is configured. The constructor hands
 * eventHandler this view model's observable() before any call can be made.
 */
package com.lorvonix.ui.application.onboarding

import androidx.lifecycle.LiveData
import com.lorvonix.R
import com.lorvonix.domain.model.CandidateApplicationStepType
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel
import com.lorvonix.domain.usecase.consentapplyagreement.ConsentApplyAgreementUseCase
import com.lorvonix.domain.usecase.createcandidate.CreateCandidateUseCase
import com.lorvonix.domain.usecase.getpushtoken.GetPushTokenUseCase
import com.lorvonix.domain.usecase.mergelogincandidate.MergeLoginCandidateUseCase
import com.lorvonix.domain.usecase.sendotp.candidate.SendCandidateOTPUseCase
import candidate.onboarding.CandidateFormState as AppOptions
import javax.inject.Inject
import viewmodel.BaseViewModel
import events.Event
import handler.EventHandler
import app.feedback2.ResourceProvider as AppResourceProvider
import app.extensions.sendEvent
import app.extensions.toMutableLiveData
import app.theme.ThemeOperator
import app.resources.ResourceProvider

class ApplyOnboardingViewModel @Inject constructor(
    private val options: AppOptions,
    resourceProvider: AppResourceProvider,
    private val themeOperator: ThemeOperator,
    private val eventHandler: EventHandler,
    private val sendOtpUseCase: SendCandidateOTPUseCase,
    private val createCandidateUseCase: CreateCandidateUseCase,
    private val mergeLoginCandidateUseCase: MergeLoginCandidateUseCase,
    private val consentApplyAgreementUseCase: ConsentApplyAgreementUseCase,
    private val getPushTokenUseCase: GetPushTokenUseCase
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Holds the latest status passed to handleCandidateStatus, set before either branch runs.
     */
    private var candidateStatus: CandidateStatusUIModel? = null

    private val sendOtpData = (null as Event<Int>?).toMutableLiveData()
    val sendOtp: LiveData<Event<Int>?> = sendOtpData

    private val mergeLoginData = (null as Event<Boolean>?).toMutableLiveData()
    val mergeLogin: LiveData<Event<Boolean>?> = mergeLoginData

    private val stepData = (null as Event<CandidateApplicationStepType>?).toMutableLiveData()
    val step: LiveData<Event<CandidateApplicationStepType>?> = stepData

    init {
        eventHandler.observable = observable()
    }

    // region // Utils

    fun handleCandidateStatus(candidateStatus: CandidateStatusUIModel) {
        this.candidateStatus = candidateStatus
        if (candidateStatus.canProceed) {
            stepData.sendEvent(candidateStatus.step)
        } else {
            // Safe calls mean a missing legals block or a missing agreement falls to the run
            // branch below; apply returns its non-null receiver, so a present agreement never
            // reaches it.
            options.legals?.applicationAgreement?.apply {
                // The theme only picks the URL sent as params; the dialog's url and pictureUrl
                // come from the agreement itself, resolved against the apply receiver.
                val agreementUrl = if (themeOperator.isDarkTheme()) darkUrl else lightUrl
                // The labelled this is needed because inside apply the plain receiver is the
                // agreement, not the view model.
                this@ApplyOnboardingViewModel.showWebViewDialog(
                    tag = "AGREEMENT_WEBVIEW",
                    url = url,
                    confirmationText = resourceProvider.getString(R.string.application_agreement_button_text),
                    message = resourceProvider.getString(R.string.application_agreement_alert_text),
                    cancellable = true,
                    pictureUrl = pictureUrl,
                    params = agreementUrl,
                )
            } ?: run {
                errorOccured(resourceProvider = resourceProvider)
            }
        }
    }

    // endregion

}
