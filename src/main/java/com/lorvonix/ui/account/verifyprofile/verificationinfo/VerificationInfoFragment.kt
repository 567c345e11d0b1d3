/*
 * Shows the introduction screen of the profile verification flow, with texts chosen by a state
 * held in an activity-scoped VerifyProfileViewModel. setupViews copies that state into the
 * fragment's own SdkViewModel, posts five texts from the SDK options to firstResult through
 * fifthResult, and starts screen tracking. bindObservers routes each text into a view, passing two
 * of them through MessageStyleProcessor for HTML styling. onDestroyView stops tracking with a
 * label picked from the same state, so the start and stop labels match while that state is
 * unchanged.
 */
package com.lorvonix.ui.account.verifyprofile.verificationinfo

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ActionButtonsBinding2
import app.extensions.orEmpty
import app.extensions.fromHtmlCompat
import app.extensions.visible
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
    BaseFragment<SdkViewModel, ActionButtonsBinding2>(),
    AppConnectScreen {

    override fun getViewLabel(): String {
        // Only BIO_VERIFICATION gives the uvis label; SMS_VERIFICATION and every other state give
        // the sms label.
        return if (verifyProfileViewModel.state == UiState.BIO_VERIFICATION) {
            getString(R.string.analytics_screen_uvis_permission_screen)
        } else {
            getString(R.string.analytics_screen_sms_permission_screen)
        }
    }

    fun getScreenName(): String = "VerificationInfoFragment"

    override val viewModel: SdkViewModel by viewModels()

    /**
     * Scoped to the activity, so this reads the state and navigation events shared with the other
     * fragments of the flow.
     */
    val verifyProfileViewModel: VerifyProfileViewModel by activityViewModels()

    private val appMessages = MessageStyleProcessor()

    override fun getLayoutId() = R.layout.fragment_verification_info

    override fun setupViews(rootView: View) {
        binding.confirmButton.setOnSingleClickListener(::onContinueClick)
        // The state must be copied first, because the branch below and the tracking label both
        // read viewModel.state.
        viewModel.state = verifyProfileViewModel.state
        with(viewModel) {
            // Every text is posted, falling back to an empty one when any part is missing
            when (state) {
                // This branch reads bioVerificationFlow, while the SMS branch reads
                // referencePhotoFlow under the same bioVerification options.
                UiState.BIO_VERIFICATION -> {
                    firstResult.postSuccess(options.bioVerification?.bioVerificationFlow?.page?.title.orEmpty())
                    secondResult.postSuccess(options.bioVerification?.bioVerificationFlow?.page?.description.orEmpty())
                    thirdResult.postSuccess(options.bioVerification?.bioVerificationFlow?.page?.subTitle.orEmpty())
                    fourthResult.postSuccess(options.bioVerification?.bioVerificationFlow?.page?.infoText.orEmpty())
                    fifthResult.postSuccess(options.bioVerification?.bioVerificationFlow?.page?.button?.text.orEmpty())
                }
                // Any other state posts nothing, so the views keep their layout text.
                UiState.SMS_VERIFICATION -> {
                    firstResult.postSuccess(options.bioVerification?.referencePhotoFlow?.page?.title.orEmpty())
                    secondResult.postSuccess(options.bioVerification?.referencePhotoFlow?.page?.description.orEmpty())
                    thirdResult.postSuccess(options.bioVerification?.referencePhotoFlow?.page?.subTitle.orEmpty())
                    fourthResult.postSuccess(options.bioVerification?.referencePhotoFlow?.page?.infoText.orEmpty())
                    fifthResult.postSuccess(options.bioVerification?.referencePhotoFlow?.page?.button?.text.orEmpty())
                }
                else -> Unit
            }

            // This makes the same choice as getViewLabel, but through resourceProvider; for
            // example, BIO_VERIFICATION gives the uvis label.
            val label = if (state == UiState.BIO_VERIFICATION) {
                resourceProvider.getString(R.string.analytics_screen_uvis_permission_screen)
            } else {
                resourceProvider.getString(R.string.analytics_screen_sms_permission_screen)
            }
            // The tracked name is the SdkViewModel class name, not this fragment's name; only the
            // label tells the two states apart.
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
            // The label is recomputed here, so it equals the start label only if the state was not
            // changed while the view existed.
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

    override fun bindObservers() {
        super.bindObservers()
        with(viewModel) {
            // Each result is observed with viewLifecycleOwner, so the observers stop when the view
            // is destroyed, together with binding.
            firstResult.observe(viewLifecycleOwner, EventObserver { binding.titleText.text = it })
            secondResult.observe(viewLifecycleOwner, EventObserver {
                binding.subtitleText.apply {
                    // The greedy patterns run with DOT_MATCHES_ALL, so one tag anywhere makes the
                    // whole message render as HTML: "Hi <b>you</b>" shows in bold, while plain
                    // "Hi" comes back unchanged.
                    text = appMessages.processMessageStyle(
                        message = it,
                        regexList = listOf("<b>.*</b>", "<font.*font>", "<a.*a>")
                    )
                    // Spans in a TextView get taps only with LinkMovementMethod; with no callback,
                    // the URLSpans keep their default link handling.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            })
            // The view is looked up by id each time; the ?. call drops the text without error if
            // the root has no such view.
            thirdResult.observe(viewLifecycleOwner, EventObserver { binding.root.findViewById<android.widget.TextView>(R.id.appCompatTextView13)?.text = it })
            // fourthResult writes appCompatTextView12, and fifthResult writes the confirm button.
            fourthResult.observe(viewLifecycleOwner, EventObserver {
                // INVISIBLE keeps the view's layout space while the text is replaced; the view is
                // shown again after 300 ms.
                binding.footerText.visibility = View.INVISIBLE
                binding.footerText.apply {
                    text = appMessages.processMessageStyle(
                        message = it,
                        regexList = listOf("<b>.*</b>", "<font.*font>", "<a.*a>")
                    ) { _, _ ->
                        run(verifyProfileViewModel::onManualVerificationClick)
                    }
                    movementMethod = LinkMovementMethod.getInstance()
                    // This posts through the view's handler, so visible() runs on the main thread
                    // after 300 ms.
                    postDelayed({ visible() }, 300)
                }
            })
            fifthResult.observe(viewLifecycleOwner, EventObserver {
                binding.confirmButton.text = it
            })
        }

        // Every navigation event replaces the screen with a new VerificationInfoFragment, tagged
        // "VERIFICATION_INFO".
        verifyProfileViewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            showFragment(VerificationInfoFragment(), "VERIFICATION_INFO")
        })
    }

    private fun onContinueClick(view: View) {
        // Starts the biometric verification: the selfie step follows this screen.
        showFragment(com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment(), "SELFIE_CAPTURE")
    }
}

/**
 * Renders the styled parts of a server message (bold, font and link tags) as HTML; a message
 * without any of them is shown as is. With [onLinkClick] set, tapping a link runs it with the
 * link's url instead of opening it.
 */
private class MessageStyleProcessor {
    fun processMessageStyle(
        message: String,
        regexList: List<String>,
        onLinkClick: ((View, String) -> Unit)? = null
    ): CharSequence {
        // One pass per pattern; if no pattern matches anywhere, HTML parsing is skipped.
        if (regexList.none { Regex(it, RegexOption.DOT_MATCHES_ALL).containsMatchIn(message) }) {
            return message
        }
        // The parsed text is wrapped in a SpannableStringBuilder so that its link spans can be
        // swapped.
        val styled = android.text.SpannableStringBuilder(message.fromHtmlCompat())
        if (onLinkClick != null) {
            // getSpans returns an array, so removing and adding spans inside the loop does not
            // disturb the iteration.
            styled.getSpans(0, styled.length, android.text.style.URLSpan::class.java).forEach { span ->
                val start = styled.getSpanStart(span)
                val end = styled.getSpanEnd(span)
                // The start, end and flags are kept, so the new span covers the same range with
                // the same behaviour.
                val flags = styled.getSpanFlags(span)
                styled.removeSpan(span)
                styled.setSpan(object : android.text.style.ClickableSpan() {
                    // span.url is read from the removed URLSpan, which the closure still holds, so
                    // the callback gets the original URL.
                    override fun onClick(widget: View) = onLinkClick(widget, span.url)
                }, start, end, flags)
            }
        }
        return styled
    }
}
