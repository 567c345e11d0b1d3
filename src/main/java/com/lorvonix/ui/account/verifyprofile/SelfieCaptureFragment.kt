/*
 * Embeds the SDK's selfie capture screen in this fragment's content area. On view creation it maps
 * the activity-scoped view model's flow state to an upload source, sets that source on the SDK's
 * shared instance, and starts the selfie step. It then adds the returned fragment as a child. Any
 * exception along that path is reported back through the view model as an unknown-error result.
 * The fragment also observes bio verification requests for as long as its view exists.
 */
package com.lorvonix.ui.account.verifyprofile

import ai.amani.sdk.Amani
import ai.amani.sdk.UploadSource
import app.analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lorvonix.R
import com.lorvonix.databinding.FragmentSelfieCaptureBinding
import app.handlers.CallbackDispatcher
import events.EventObserver
import observers.FragmentCallback
import ui.injection.InjectableFragment
import ui.injection.UiState
import ui.injection.VerificationResult
import ui.injection.VerifyProfileViewModel

class SelfieCaptureFragment : InjectableFragment() {
    /**
     * Scoped to the activity, so this reads the flow state the activity set in initialize.
     */
    val viewModel: VerifyProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelfieCaptureBinding.bind(
            inflater.inflate(R.layout.fragment_selfie_capture, container, false)
        ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADD_REFERENCE_PHOTO maps to the KYC upload value and BIO_VERIFICATION maps to
        // "bio_login". Every other state gives null, which skips the SDK step.
        val scenarioId = when (viewModel.state) {
            UiState.ADD_REFERENCE_PHOTO -> UploadSource.KYC.uploadValue
            UiState.BIO_VERIFICATION -> "bio_login"
            else -> null
        }

        // The SDK selfie step only runs for flows that have an upload source
        if (scenarioId != null) {
            try {
                // Set before start is called, so the source is already in place when the selfie
                // session begins.
                Amani.sharedInstance().uploadSource = scenarioId;
                val fragment =
                    Amani.sharedInstance().Selfie().start("XXX_SE_0", CallbackDispatcher(this, 4))
                // If start returns null, nothing is shown and no error is reported.
                fragment?.let { frag ->
                    if (!frag.isAdded) {
                        childFragmentManager.beginTransaction().apply {
                            disallowAddToBackStack()
                            // Replace clears any earlier child in contentLayout, and the class's
                            // canonical name serves as the tag.
                            replace(R.id.contentLayout, frag, frag::class.java.canonicalName)
                        }.commit()
                    }
                }
            } catch (e: Exception) {
                // An exception from setting the source, starting the selfie or building the
                // transaction lands here, and the user gets a failed result.
                viewModel.trackEvent("AmaniStartMethodCrash")
                viewModel.showResult(
                    reason = false,
                    arg = VerificationResult.UNKNOWN_ERROR
                )
            }
        }
        // Registered even when no scenario applies, and tied to the view's lifecycle so it stops
        // when the view is destroyed.
        viewModel.bioVerificationRequest.observe(viewLifecycleOwner, EventObserver(FragmentCallback(this, 1)))
    }
}
