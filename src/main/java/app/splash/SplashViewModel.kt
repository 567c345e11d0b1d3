package app.splash

import android.app.PendingIntent
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.button.DialogButton
import app.dialog2.DialogFactory
import app.extensions.postSuccess
import app.livedata.BottomSheetManager
import app.location2.LocationProvider
import app.manager.ReachabilityManager
import app.manager.SessionManager2
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.R
import com.lorvonix.domain.exception.ForceUpdateRequiredException
import com.lorvonix.domain.exception.InitAuthorizationRequiredException
import com.lorvonix.domain.exception.ResolveRequiredException
import com.lorvonix.domain.exception.SoftUpdateRequiredException
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.usecase.init.MergeInitUseCase
import com.lorvonix.domain.usecase.sessionrestore.MergeSessionRestoreUseCase
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import events.Command
import events.Event
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * View model of the launcher. Startup runs as a chain: VPN check, network check, location check,
 * then app init and session restore (see the coroutine files of this package). Each outcome is
 * posted as a one-shot event that SplashActivity turns into the next screen.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    @JvmField val resources: ResourceProvider,
    val locationManager: LocationProvider,
    private val reachabilityManager: ReachabilityManager,
    @JvmField val sessionStatus: SessionManager2,
    @JvmField val unhandledTripUseCaseProvider: dagger.Lazy<UnhandledTripUseCase>,
    private val mergeInitUseCaseProvider: dagger.Lazy<MergeInitUseCase>,
    private val mergeSessionRestoreUseCaseProvider: dagger.Lazy<MergeSessionRestoreUseCase>,
) : BaseViewModel2() {

    val resourceProvider: ResourceProvider
        get() = resources

    /**
     * Use cases are built on first use, not when the view model is created.
     */
    val unhandledTripUseCase: Lazy<UnhandledTripUseCase> = lazy { unhandledTripUseCaseProvider.get() }
    val mergeInitUseCase: Lazy<MergeInitUseCase> = lazy { mergeInitUseCaseProvider.get() }
    val mergeSessionRestoreUseCase: Lazy<MergeSessionRestoreUseCase> = lazy { mergeSessionRestoreUseCaseProvider.get() }

    /**
     * Each get() gives a new connectivity flow: true when connected, false when not.
     */
    val networkStatusProvider: Provider<Flow<Boolean>> = Provider { reachabilityManager.getNetworkState() }

    // No session (or the profile could not be loaded): the activity opens login
    @JvmField
    val startupEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val clickEvent: LiveData<Event<Boolean>> = startupEvent
    val profileNotLoadedLiveData: MutableLiveData<Event<Boolean>> = startupEvent

    // Session restored without an active or unhandled trip: the activity opens the main back stack
    @JvmField
    val readyEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val callbackEvent: LiveData<Event<Boolean>> = readyEvent
    val unhandledErrorLiveData: MutableLiveData<Event<Boolean>> = readyEvent

    // Restored session with an active trip
    val sessionRestoreLiveData: MutableLiveData<Event<SessionRestoreUIModel>> = MutableLiveData()
    val actionEvent: LiveData<Event<SessionRestoreUIModel>> = sessionRestoreLiveData

    // Finished trip that still has to be rated
    val zenraLixLiveData: MutableLiveData<Event<ZenraLixUIModel>> = MutableLiveData()
    val resultEvent: LiveData<Event<ZenraLixUIModel>> = zenraLixLiveData

    // Location settings resolution, launched by the activity as an IntentSender
    @JvmField
    val resolutionEvent: MutableLiveData<Event<PendingIntent>> = MutableLiveData()
    val handlerEvent: LiveData<Event<PendingIntent>> = resolutionEvent

    // True once startup has taken longer than the loading delay
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val startupState: LiveData<Boolean> = loadingState

    /**
     * Set when init answered that authorization is required; init then runs again without force.
     */
    @JvmField
    var authorizationRequired: Boolean = false

    /**
     * Set once init starts, after which network status updates are ignored.
     */
    var networkCheckSkipped: Boolean = false

    private var loadingStarted = false
    private var networkObserver: Job? = null

    fun getBottomSheetManager(): BottomSheetManager = dialogManager

    /**
     * Runs init in the view model scope (see InitCoroutine).
     */
    fun runInit(force: Boolean) {
        viewModelScope.launch { init(force) }
    }

    /**
     * Restores the session in the view model scope (see RestoreSessionCoroutine).
     */
    fun restoreSession() {
        viewModelScope.launch { restore() }
    }

    /**
     * Called once the permissions are settled (and again after a location settings resolution).
     */
    fun continueStartup() {
        if (!loadingStarted) {
            loadingStarted = true
            viewModelScope.launch { startLoading() }
        }
        proceed()
    }

    /**
     * Runs the checks from the start: a VPN connection shows an alert that must be confirmed first.
     */
    fun proceed() {
        if (reachabilityManager.connectionType == TYPE_VPN) {
            dialogManager.showWithTag(
                VPN_ENABLED_ALERT_TAG,
                DialogFactory.DialogBuilder().apply {
                    iconRes = R.drawable.ic_warning
                    tintRes = R.color.colorDialogWarningTint
                    cancelable = false
                    outsideTouch = false
                    title = resources.getString(R.string.app_name)
                    text = resources.getString(R.string.home_warning_vpn_connection)
                    positiveButton = DialogButton.positive(R.string.text_ok, true) {
                        dialogManager.dismiss(VPN_ENABLED_ALERT_TAG)
                        onVpnAlertDismissed()
                    }
                }
            )
        } else {
            onVpnAlertDismissed()
        }
    }

    /**
     * Second step: without a connection the network alert stays up until the network comes back.
     */
    fun onVpnAlertDismissed() {
        if (reachabilityManager.isConnected()) {
            checkLocation()
        } else {
            showNetworkDisabledAlert(
                titleText = resources.getString(R.string.error_no_connection),
                message = resources.getString(R.string.error_suggest_for_network_access)
            )
            networkObserver?.cancel()
            networkObserver = viewModelScope.launch { observeNetworkStatusChange() }
        }
    }

    /**
     * The network is back (its alert was dismissed): go on with the location check.
     */
    fun onNetworkDisabled() {
        networkObserver?.cancel()
        networkObserver = null
        checkLocation()
    }

    private fun checkLocation() {
        if (locationManager.isLocationEnabled()) {
            checkLocationAndInit()
        } else {
            viewModelScope.launch { askToEnableLocation() }
        }
    }

    fun onLocationEnabled() {
        checkLocationAndInit()
    }

    /**
     * The location settings resolution was refused: retry runs the checks again, cancel closes.
     */
    fun onPermissionDenied() {
        dialogManager.show(
            DialogFactory.DialogBuilder().apply {
                iconRes = R.drawable.ic_fail
                tintRes = R.color.colorDialogFailTint
                cancelable = false
                outsideTouch = false
                title = resources.getString(R.string.error_no_gps_provider)
                text = resources.getString(R.string.error_suggest_for_location_services)
                positiveButton = DialogButton.positive(R.string.text_retry, true) { proceed() }
                negativeButton = DialogButton.negative(R.string.text_cancel) { finish() }
            },
            false
        )
    }

    /**
     * No resolution could be obtained: the user is sent to the location settings.
     */
    fun onResolutionFailed() {
        showLocationDisabledAlert(
            titleText = resources.getString(R.string.error_no_gps_provider),
            message = resources.getString(R.string.error_suggest_for_location_services)
        )
    }

    /**
     * Failure of the location update request: a resolvable one is posted for the activity.
     */
    fun fragmentErrorHandler(failure: ApiResult.Failure) {
        val exception = failure.exception
        if (exception is ResolveRequiredException) {
            resolutionEvent.postSuccess(exception.resolution)
        } else {
            onResolutionFailed()
        }
    }

    /**
     * Failure of init: authorization re-runs init without force, update answers show their
     * dialogs, anything else the default error dialog.
     */
    fun errorHandler(failure: ApiResult.Failure) {
        when (val exception = failure.exception) {
            is InitAuthorizationRequiredException -> {
                authorizationRequired = true
                runInit(false)
            }
            is ForceUpdateRequiredException -> showUpdateDialog(
                message = exception.message,
                negativeRes = R.string.splash_update_cancel,
                onConfirm = { openDeeplink(exception.updateUrl) },
                onNegative = { finish() }
            )
            is SoftUpdateRequiredException -> showUpdateDialog(
                message = exception.message,
                negativeRes = R.string.splash_update_dismiss,
                onConfirm = { openDeeplink(exception.updateUrl) },
                onNegative = { restoreSession() }
            )
            else -> showError(failure, resources, DefaultErrorMessage())
        }
    }

    private fun showUpdateDialog(message: String, negativeRes: Int, onConfirm: () -> Unit, onNegative: () -> Unit) {
        dialogManager.show(
            DialogFactory.DialogBuilder().apply {
                iconRes = R.drawable.ic_warning
                tintRes = R.color.colorDialogWarningTint
                cancelable = false
                outsideTouch = false
                title = resources.getString(R.string.app_name)
                text = message
                // The confirm button keeps the dialog, so the update stays mandatory.
                positiveButton = DialogButton.positive(R.string.splash_update_confirm, false, onConfirm)
                negativeButton = DialogButton.negative(negativeRes, onNegative)
            },
            false
        )
    }

    fun showAlert(message: String, cancelable: Boolean, acceptFunction: () -> Unit) {
        showAlert(message = message, isCancellable = cancelable, callback = acceptFunction, onShow = {})
    }

    /**
     * Re-runs the whole connectivity check from the start.
     */
    fun onEvent() {
        proceed()
    }

    /**
     * Asks the activity to close (the splash finishes on Dismiss).
     */
    fun finish() {
        uiState.postSuccess(Command.Dismiss)
    }

    companion object {
        private const val TYPE_VPN = 2
        const val VPN_ENABLED_ALERT_TAG = "VPN_ENABLED_ALERT_TAG"
    }
}
