/*
 * Runs the apply-onboarding screen. It validates the entered phone field, then starts candidate
 * login through the view model. It also reacts to results returned by the agreement web view and
 * the OTP screens. Login first fetches a push token and then passes it to CandidateLoginCoroutine.
 * Handler objects turn view-model events into UI actions.
 */
package app.onboarding

import ai.amani.sdk.Amani
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.base.FragmentModel
import app.binding.SpannableFieldBinding
import app.extensions.execute as launchRequest
import app.extensions.setOnSingleClickListener
import app.pelnelin.callbacks.ClickActionHandler
import app.ui.callbacks.ViewActionHandler
import com.lorvonix.R
import events.EventObserver

class ApplyOnboardingFragment :
    BaseOnboardingFragment<ApplyOnboardingViewModel, SpannableFieldBinding>() {

    override fun getScreenName(): String = "APPLY_ONBOARDING"
    override fun getLayoutId(): Int = R.layout.fragment_apply_onboarding
    override fun getOnboardingViewModel(): ApplyOnboardingViewModel = onboardingViewModel

    @get:JvmName("onboardingViewModelDelegate")
    private val onboardingViewModel: ApplyOnboardingViewModel by viewModels()
    private val fragmentModel: FragmentModel by activityViewModels()

    override fun onViewCreated(view: View) {
        with(binding) {
            // The keyboard action calls candidateLogin with isResend true, while the button passes
            // false. Returning false leaves the editor's default action handling in place.
            inputEdit.setOnEditorActionListener { _, _, _ ->
                candidateLogin(true)
                false
            }

            // The field is checked here and again inside candidateLogin, so an invalid value never
            // starts a request.
            actionButton.setOnSingleClickListener {
                if (onboardingViewModel.stateObservable.validateStrict())
                    candidateLogin(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The imported SDK is initialised with the hosting activity each time the fragment is
        // created.
        Amani.init(
            requireActivity(), "https://tr5.amani.ai/api/v1/"
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, so each resume registers the listener again for the same key and
        // replaces the previous one. When the agreement web view reports back, the consent request
        // is sent. On success, the stored candidate status step is posted if there is one; on
        // failure, the error is shown.
        setFragmentResultListener("AGREEMENT_WEBVIEW") { _, _ ->
            onboardingViewModel.launchRequest({ ConsentAgreementCoroutine(onboardingViewModel).invoke() }, { onboardingViewModel.candidateStatus?.let { ConsentAgreementStatusCoroutine(onboardingViewModel, it).invoke() } }, { ConsentAgreementResultCoroutine(onboardingViewModel).invoke(it as result.ApiResult.Error) })
        }

        // A result from OTP validation retries login as a normal login, not a resend.
        setFragmentResultListener("OTP_VALIDATION") { _, _ ->
            candidateLogin(false)
        }
    }

    override fun observeData() {
        super.observeData()

        // Both managers are attached to the current activity each time data observation starts.
        onboardingViewModel.overlayManager.attach(activity)
        onboardingViewModel.dialogManager.attach(activity)

        onboardingViewModel.otpTimer.observe(viewLifecycleOwner, EventObserver {
            ClickActionHandler(this, 6).invoke(it)
        })

        onboardingViewModel.overlayManager.observe(viewLifecycleOwner, EventObserver {
        })

        onboardingViewModel.applicationStepLiveData.observe(viewLifecycleOwner, EventObserver {
            ViewActionHandler(this, 3).invoke(it)
        })
    }

    /**
     * isResend selects between creating the candidate (true) and logging in (false) in
     * CandidateLoginCoroutine.
     */
    fun candidateLogin(isResend: Boolean) {
        onboardingViewModel.apply {
            if (stateObservable.validateStrict()) {
                launchRequest(
                    { FetchPushTokenCoroutine(onboardingViewModel).invoke() },
                    { token -> CandidateLoginCoroutine(onboardingViewModel, isResend).invoke(token) }
                )
            }
        }
    }
}
