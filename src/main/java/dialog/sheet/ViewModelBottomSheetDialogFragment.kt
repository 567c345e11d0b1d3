package dialog.sheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.viewmodel2.BaseViewModel2
import app.agreement.AgreementWebViewFragment
import app.webpage.fragments.BaseWebFragment
import androidx.core.os.bundleOf
import events.Command
import events.EventObserver
import kotlinx.coroutines.launch
import navigation.ScreenNavigator
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * Bottom sheet dialog fragment bound to its view model data holder ([VM]) and the view data
 * binding responsible for displaying the view ([VB]).
 */
public abstract class ViewModelBottomSheetDialogFragment<out VM : BaseViewModel2, VB : ViewDataBinding>: BaseBottomSheetDialog() {
	/**
	 * The view data binding responsible for showing the layout
	 */
	public lateinit var binding: VB

	fun requireBinding(): VB = binding

	/**
	 * The view model holding data for [binding] to show
	 */
	public abstract val viewModel: VM

	public val dismissOnBack: Boolean = true

	/**
	 * Built on first use, once the fragment exists.
	 */
	public val screenNavigator: ScreenNavigator by lazy { ScreenNavigator(this) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Bind related view related data to the view model
		observeViewModel()

		// Binding related view properties to view data binding
		with(binding) {
			// Setup view model binding and lifecycle owner
			setVariable(25, viewModel)
			// Lets LiveData bound in the layout update while the view is alive and stop with it.
			lifecycleOwner = viewLifecycleOwner

			// Force binding to be executed immediately
			executePendingBindings()
		}

		// Perform pre-interaction data update now that the view is prepared by the UI logics
		preInteract()

		// Set call back for binding view...etc
		onBindView(view)
	}

	/**
	 * Pre-interaction update run once the view is bound
	 */
	protected open fun preInteract() {
		viewModel.apply {
			// Track page entry with the host activity's name
			viewModel.trackEvent(requireActivity()::class.java.name)

			onExit()
		}
	}

	/**
	 * Returns without navigating when detached. The finishing state is read before the coroutine
	 * starts, not when it runs.
	 */
	public fun navigate(page: BaseWebFragment<*, *>?, id: String, data: Bundle?) {
		// Cache activity
		val current = activity ?: return

		// Cache navigation readiness
		val isActivityFinishing = current.isFinishing

		// Navigate while the view lifecycle scope is active
		viewLifecycleOwner.lifecycleScope.launch {

			// Skip navigation if the activity was finishing
			if(isActivityFinishing) {
				return@launch
			}

			// Handle screen navigation
			screenNavigator
				.navigate(page, id, data, false, context?.applicationContext)
		}
	}

	/**
	 * Open so subclasses can add observers. Overrides must call super to keep these subscriptions.
	 */
	public open fun observeViewModel() {
		viewModel.apply {
			uiStates       .observe(viewLifecycleOwner, EventObserver { onStateUpdated(it) })
			deeplinks.observe(viewLifecycleOwner, EventObserver { onDeeplinkReceived(Uri.parse(it)) })
			navigations    .observe(viewLifecycleOwner, EventObserver { onStatusUpdated(it) })
			// Like the others, this observer is tied to the view's lifecycle, so it is removed
			// when the view is destroyed.
			// An agreement closes the sheet and opens its web page ("AGREEMENT_WEBVIEW").
			routes.observe(viewLifecycleOwner, EventObserver { result -> dismiss(); navigate(AgreementWebViewFragment(), "AGREEMENT_WEBVIEW", bundleOf("result_key" to result.result, *result.extras)) })
			// Messages that arrive while the fragment is detached are dropped, since the toast
			// needs an activity.
			messages.observe(viewLifecycleOwner, EventObserver(::onToastReceived))
		}
	}

	/**
	 * Function to handle cancelling pop back action
	 *
	 * This will be invoked when the cancelling action of the view model is received (i.e. closing)
	 *
	 * @param cancel The cancel action
	 */
	protected open fun onStateUpdated(cancel: Command) {
		// Change to related state
		NavigateStateAction(cancel, this)()
	}

	/**
	 * Called when a deeplink is received
	 */
	protected open fun onDeeplinkReceived(deeplink: Uri) = Unit

	/**
	 * Function triggered when screen navigation / router action received
	 *
	 * @param id The ID of the route / name of the destination you'd like to navigate
	 */
	private fun navigateTo(id: String) = navigate(page = null, id, null)

	/**
	 * Shows a received message
	 */
	private fun onToastReceived(message: String) {
		// Show it as a toast
		Toast.makeText(activity ?: return, message, Toast.LENGTH_LONG).show()
	}

	/**
	 * Function to handle the UI changing with different states
	 */
	private fun onStatusUpdated(state: Any?) = Unit

	/**
	 * Launcher for activities started for a result
	 */
	public val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { }
}
