/*
 * Hosts the profile verification flow. initialize sets up the SDK, copies the flow type from the
 * launching intent into the shared view model, and then shows the first screen. That order matters
 * because both the screen choice and SelfieCaptureFragment's upload source read the view model
 * state. bindObservers sends the view model's events to handlers and attaches the overlay and
 * dialog managers to this activity. A permission launcher is registered when the activity is
 * constructed.
 */
package com.lorvonix.ui.account.verifyprofile

import ai.amani.sdk.Amani
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import annotations.Screen
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.UiEventHandler
import app.ui.callbacks.ViewEventHandler
import com.lorvonix.R
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.binding.BaseDataBinding
import events.EventObserver
import navigation2.FragmentContainer
import results.ActivityResultHandler
import ui.injection.InjectableActivity
import ui.injection.UiState
import ui.injection.VerificationFlowIntents
import ui.injection.VerifyProfileViewModel

@Screen
@FragmentContainer(containerId = R.id.single_view_binding_id)
class VerifyProfileActivity : InjectableActivity<VerifyProfileViewModel, BaseDataBinding>() {
    override val viewModel: VerifyProfileViewModel by viewModels()
    /**
     * registerForActivityResult must be called before the activity starts, so it runs as a field
     * initializer. Permission results go to ActivityResultHandler.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission(), ActivityResultHandler(this))

    override fun layoutId(): Int = R.layout.activity_verify_profile

    override fun initialize() {
        // Runs before any fragment is shown, so the SDK is set up before SelfieCaptureFragment
        // uses its shared instance.
        Amani.init(this, "https://tr5.amani.ai/api/v1/")
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            VerificationFlowIntents.getVerificationFlowType(intent) as? UiState
        } else {
            intent.getSerializableExtra("argVerificationFlowType") as? UiState
        })?.let { type ->
            viewModel.state = type
        }
        // The flow starts on its intro screen; adding a reference photo goes straight to the
        // selfie step.
        showFragment(
            if (viewModel.state == UiState.ADD_REFERENCE_PHOTO) SelfieCaptureFragment() else
                com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment(),
            null,
            backStack = false
        )
    }

    override fun bindObservers() {
        // The base observers are bound before the flow-specific ones.
        super.bindObservers()
        viewModel.amaniInitInfo.observe(this, EventObserver(ViewEventHandler(this, 2)))
        viewModel.verificationResult.observe(this, EventObserver(ActionHandler(this, 4)))
        viewModel.referencePhotoRequest.observe(this, EventObserver(UiEventHandler(this, 3)))
        // Both managers are attached to this activity, so their overlays and dialogs show here.
        viewModel.overlayManager.attach(this)
        viewModel.dialogManager.attach(this)
    }

    /**
     * Exposes the same activity-scoped instance that the fragments obtain through
     * activityViewModels.
     */
    fun viewModel(): VerifyProfileViewModel {
        return viewModel
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
