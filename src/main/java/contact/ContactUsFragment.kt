/*
 * Hosts the contact-us screen. It wires the submit and chat buttons to click handlers and attaches
 * the view model's overlay, dialog and notifier managers to the activity. It forwards message,
 * submit-state and dialog events to handlers, registers a permission launcher and reports a fixed
 * screen name for screen tracking.
 */
package contact

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import android.view.View
import app.overlay.OverlayPermissionChecker
import javax.inject.Inject
import results.ActivityResultHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import app.binding.ImageButtonFieldBinding
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.UiActionHandler
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import events.EventObserver

internal class ContactUsFragment :
    AppConnectBaseFragment<ContactViewModel, ImageButtonFieldBinding>(), AppConnectScreen {

    override fun getViewLabel(): String = getString(2132017385)

    override val screenName: String
        get() = "HELP_CONTACT_US"

    override fun getLayoutId(): Int = 2131558489

    override val viewModel: ContactViewModel by viewModels()

    /** Tells whether the call permission is granted before a call is placed. */
    @Inject
    lateinit var permissionOperator: OverlayPermissionChecker
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. The result is delivered to an ActivityResultHandler
     * built on this fragment.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission(), ActivityResultHandler(this))

    override fun setupViews(view: View) {
        binding.submitButton.setOnSingleClickListener(ContactClickListener(this, 0))
        binding.buttonOpenChat.setOnSingleClickListener(ObserverDispatcher(this, 1))

        // Seeds the chat button state from options.remoteConfigFlags each time the views are set up.
        viewModel.mutableSubmitEnabled.postSuccess(viewModel.options.remoteConfigFlags.sysaViaAvailable)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Runs on every observeViewModel call and gives the managers the fragment's current
        // activity, which is null if the fragment is not attached.
        viewModel.let {
            it.overlayManager.attach(activity)
            it.dialogManager.attach(activity)
            it.notifier.attach(activity)
        }

        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // while the view model lives on.
        viewModel.message.observe(viewLifecycleOwner, EventObserver<String> { UiActionHandler(this, 2).invoke(it) })
        viewModel.submitEnabled.observe(viewLifecycleOwner, EventObserver<Boolean> { ClickDispatcher(this, 3).invoke(it) })

        viewModel.dialog.observe(viewLifecycleOwner, EventObserver<Boolean> { ActionDispatcher(2, this).invoke(it) })
    }
}
