package com.lorvonix.ui.account.verifyprofile.verificationinfo

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ActionButtonsBinding
import app.extensions.orEmpty
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import events.EventObserver
import app.base.BaseFragment
import brimerex.SdkViewModel
import ui.injection.UiState
import ui.injection.VerifyProfileViewModel

class VerificationInfoFragment :
    BaseFragment<SdkViewModel, ActionButtonsBinding>(),
    AppConnectScreen {

    override fun getViewLabel(): String {
        return if (verifyProfileViewModel.state == UiState.BIO_VERIFICATION) {
            getString(R.string.analytics_screen_uvis_permission_screen)
        } else {
            getString(R.string.analytics_screen_sms_permission_screen)
        }
    }

    override fun getScreenName(): String = "VerificationInfoFragment"

    override val viewModel: SdkViewModel by viewModels()

    private val verifyProfileViewModel: VerifyProfileViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.verification_info_fragment

    override fun onViewCreated(rootView: View) {
        binding.continueButton.setOnSingleClickListener(::onContinueClick)
        // The fragment-scoped view model starts without a state, so it is copied from the
        // activity-scoped one before anything below reads it.
        viewModel.state = verifyProfileViewModel.state
        with(viewModel) {
            // Every text is posted, falling back to an empty one when any part is missing
            when (state) {
                UiState.BIO_VERIFICATION -> {
                    firstResult.postSuccess(options.bioVerification?.currentCase?.data?.title.orEmpty())
                    secondResult.postSuccess(options.bioVerification?.currentCase?.data?.description.orEmpty())
                    thirdResult.postSuccess(options.bioVerification?.currentCase?.data?.subtitle.orEmpty())
                    fourthResult.postSuccess(options.bioVerification?.currentCase?.data?.footnote.orEmpty())
                    fifthResult.postSuccess(options.bioVerification?.currentCase?.data?.button?.text.orEmpty())
                }
                // The SMS screen reads nextCase, while the bio screen reads currentCase.
                UiState.SMS_VERIFICATION -> {
                    firstResult.postSuccess(options.bioVerification?.nextCase?.data?.title.orEmpty())
                    secondResult.postSuccess(options.bioVerification?.nextCase?.data?.description.orEmpty())
                    thirdResult.postSuccess(options.bioVerification?.nextCase?.data?.subtitle.orEmpty())
                    fourthResult.postSuccess(options.bioVerification?.nextCase?.data?.footnote.orEmpty())
                    fifthResult.postSuccess(options.bioVerification?.nextCase?.data?.button?.text.orEmpty())
                }
                else -> Unit
            }

            // Any state other than BIO_VERIFICATION gets the SMS label, the same rule getViewLabel
            // uses.
            val label = if (state == UiState.BIO_VERIFICATION) {
                resourceProvider.getString(R.string.analytics_screen_uvis_permission_screen)
            } else {
                resourceProvider.getString(R.string.analytics_screen_sms_permission_screen)
            }
            appConnect.screenTracker
                .viewStarted(
                    ScreenTrackingAttributes(
                        SdkViewModel::class.java.simpleName,
                        label
                    )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(viewModel) {
            // This label is worked out by the same rule as in onViewCreated, so viewStopped
            // carries the same attributes as the matching viewStarted.
            val label = if (state == UiState.BIO_VERIFICATION) {
                resourceProvider.getString(R.string.analytics_screen_uvis_permission_screen)
            } else {
                resourceProvider.getString(R.string.analytics_screen_sms_permission_screen)
            }
            appConnect.screenTracker
                .viewStopped(
                    ScreenTrackingAttributes(
                        SdkViewModel::class.java.simpleName,
                        label
                    )
                )
        }
    }

    override fun observeData() {
        super.observeData()
        with(viewModel) {
            firstResult observe { binding.setTitle(it) }
            secondResult observe {
                binding.appCompatTextView11.apply {
                    text = appMessages.processMessageStyle(
                        message = it,
                        regexList = listOf("<b>.*</b>", "<font.*font>", "<a.*a>")
                    )
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            thirdResult observe { binding.appCompatTextView13.text = it }
            // Both fifthResult and fourthResult write appCompatTextView12, so it shows whichever
            // value is delivered last.
            fifthResult observe {
                // The view is hidden while its styled text is rebuilt, then shown again after
                // delay(300).
                binding.appCompatTextView12.invisible()
                binding.appCompatTextView12.apply {
                    text = appMessages.processMessageStyle(
                        message = it,
                        regexList = listOf("<b>.*</b>", "<font.*font>", "<a.*a>")
                    ) { _, _ ->
                        run(verifyProfileViewModel::onManualVerificationClick)
                    }
                    // Without LinkMovementMethod, the link spans would not react to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    delay(300) { visible() }
                }
            }
            fourthResult observe {
                binding.appCompatTextView12.text = it
            }
        }

        // Observed with viewLifecycleOwner, so navigation stops being delivered once this view is
        // destroyed.
        verifyProfileViewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            navigate(it)
        })
    }

    private fun onContinueClick(view: View) {
        bioVerification()
    }
}
