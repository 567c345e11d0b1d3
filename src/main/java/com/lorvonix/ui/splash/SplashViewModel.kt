package com.lorvonix.ui.splash

import android.app.PendingIntent
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.domain.exception.ForceUpdateRequiredException
import com.lorvonix.domain.exception.InitAuthorizationRequiredException
import com.lorvonix.domain.exception.SoftUpdateRequiredException
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.init.MergeInitUseCase
import com.lorvonix.domain.usecase.sessionrestore.MergeSessionRestoreUseCase
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase
import app.manager.ReachabilityManager
import app.manager.SessionManager2
import dagger.Lazy
import result.handle
import kotlinx.coroutines.launch
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import app.ui.callbacks.ViewActionHandler2
import events.Event
import app.analytics.EventTracker
import app.location2.LocationProvider as LocationStatusProvider
import app.feedback2.ResourceProvider
import app.dialog2.DialogFactory.DialogBuilder
import app.extensions.mutableLiveDataOf
import app.extensions.postSuccess
import app.extensions.sendEvent
import app.livedata.BottomSheetManager
import app.dialog.button.DialogButton as ButtonConfig
import app.dialog.button.DialogButton.Action.Callback as ButtonAction
import app.splash.ForceUpdateCancelAction
import app.splash.ViewModelRetryAction as ForceUpdateConfirmAction
import app.splash.InitUseCaseFactory
import app.splash.AskToEnableLocationCoroutine as LocationDisabledTask
import app.splash.CheckLocationAndInitCoroutine as LocationEnabledTask
import app.splash.NetworkSettingsAction
import app.splash.ObserveNetworkStatusCoroutine as NoNetworkTask
import app.splash.RestoreUseCaseFactory
import app.splash.RestoreSessionCoroutine as SessionRestoreTask
import app.splash.ViewModelArgAction as SoftUpdateConfirmAction
import app.splash.SoftUpdateDismissAction
import app.splash.StartLoadingCoroutine as SplashStartupTask
import app.splash.UnhandledTripUseCaseFactory
import app.splash.VpnWarningAction
import app.splash.askToEnableLocation
import app.splash.checkLocationAndInit
import app.splash.observeNetworkStatusChange
import app.splash.restore
import com.lorvonix.domain.exception.ResolveRequiredException
import events.Command
import result.ApiResult
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class SplashViewModel(
    @JvmField val context: Context,
    @JvmField val resources: ResourceProvider,
    private val networkStatus: LocationStatusProvider,
    private val reachabilityManager: ReachabilityManager,
    val lazyUnhandledTripUseCase: Lazy<UnhandledTripUseCase>,
    val lazyRestoreUseCase: Lazy<MergeSessionRestoreUseCase>,
    val lazyInitUseCase: Lazy<MergeInitUseCase>,
    private val sessionManager: SessionManager2,
    private val analytics: EventTracker
) : BaseViewModel2() {

    /**
     * This flag is only ever set to true, when init starts (initialize, or checkLocationAndInit).
     */
    private var initStarted: Boolean = false

    /**
     * Same flag under the name the startup steps use: once init has started, network status updates
     * are ignored.
     */
    var networkCheckSkipped: Boolean
        get() = initStarted
        set(value) { initStarted = value }

    /**
     * Set when init answered that authorization is required.
     */
    @JvmField
    var authorizationRequired: Boolean = false

    private var networkObserver: Job? = null

    private var startupContinued: Boolean = false

    val resourceProvider: ResourceProvider
        get() = resources

    val locationManager: LocationStatusProvider
        get() = networkStatus

    @JvmField
    val sessionStatus: SessionManager2 = sessionManager

    @JvmField
    val unhandledTripUseCaseProvider: Lazy<UnhandledTripUseCase> = lazyUnhandledTripUseCase

    /**
     * Each get() gives a new connectivity flow: true when connected, false when not.
     */
    val networkStatusProvider: Provider<Flow<Boolean>> = Provider { reachabilityManager.getNetworkState() }

    private val _connected = mutableLiveDataOf(false)
    val connectedView = _connected

    private val _noSessionEvents = mutableLiveDataOf<Event<Boolean>>(null)
    val noSessionEventsView = _noSessionEvents

    private val _initEvents = mutableLiveDataOf<Event<Boolean>>(null)
    val initEventsView = _initEvents

    private val _zenraLixEvents = mutableLiveDataOf<Event<ZenraLixUIModel>>(null)
    val zenraLixEventsView = _zenraLixEvents

    private val _sessionRestoreEvents = mutableLiveDataOf<Event<SessionRestoreUIModel>>(null)
    val sessionRestoreEventsView = _sessionRestoreEvents

    private val _pendingIntentEvents = mutableLiveDataOf<Event<PendingIntent>>(null)
    val pendingIntentEventsView = _pendingIntentEvents

    // The names the splash screen and the startup steps use for the same live data.
    // True once startup has taken longer than the loading delay
    val loadingState: MutableLiveData<Boolean> = _connected
    val startupState: LiveData<Boolean> = loadingState

    // No session (or the profile could not be loaded): the activity opens login
    @JvmField
    val startupEvent: MutableLiveData<Event<Boolean>> = _noSessionEvents
    val clickEvent: LiveData<Event<Boolean>> = startupEvent
    val profileNotLoadedLiveData: MutableLiveData<Event<Boolean>> = startupEvent

    // Session restored without an active or unhandled trip: the activity opens the main back stack
    @JvmField
    val readyEvent: MutableLiveData<Event<Boolean>> = _initEvents
    val callbackEvent: LiveData<Event<Boolean>> = readyEvent
    val unhandledErrorLiveData: MutableLiveData<Event<Boolean>> = readyEvent

    // Finished trip that still has to be rated
    val zenraLixLiveData: MutableLiveData<Event<ZenraLixUIModel>> = _zenraLixEvents
    val resultEvent: LiveData<Event<ZenraLixUIModel>> = zenraLixLiveData

    // Restored session with an active trip
    val sessionRestoreLiveData: MutableLiveData<Event<SessionRestoreUIModel>> = _sessionRestoreEvents
    val actionEvent: LiveData<Event<SessionRestoreUIModel>> = sessionRestoreLiveData

    // Location settings resolution, launched by the activity as an IntentSender
    @JvmField
    val resolutionEvent: MutableLiveData<Event<PendingIntent>> = _pendingIntentEvents
    val handlerEvent: LiveData<Event<PendingIntent>> = resolutionEvent

    /**
     * Each use case is built on first access through its factory, not when the view model is
     * created.
     */
    val unhandledTripUseCase = lazy(UnhandledTripUseCaseFactory(this))
    private val restoreUseCase = lazy(RestoreUseCaseFactory(this))
    private val initUseCase = lazy(InitUseCaseFactory(this))
    val mergeSessionRestoreUseCase get() = restoreUseCase
    val mergeInitUseCase get() = initUseCase

    init {
        // The startup task is launched once, when the view model is created. onStart does not
        // launch it again.
        viewModelScope.launch(block = SplashStartupTask(this, null))
    }

    override fun onStart(owner: LifecycleOwner) {
        // Once the first start's checks have run (see continueStartup), connectivity is checked on
        // every start, so coming back from the settings screen runs the checks again.
        if (startupContinued) checkConnectivity()
    }

    fun continueStartup() {
        // The first start's checks run once the permission steps are settled.
        startupContinued = true
        checkConnectivity()
    }

    /**
     * The checks run in a fixed order: VPN first, then network, then location. Only the first
     * matching branch runs, so with a VPN active the network and location checks are skipped.
     */
    fun checkConnectivity() {
        // Status 2 means traffic goes through a VPN
        if (reachabilityManager.connectionType == 2) {
            dialogHost().showWithTag(
                "VPN_ENABLED_ALERT_TAG",
                DialogBuilder().run {
                    icon = R.drawable.ic_warning
                    tint = R.color.colorDialogWarningTint
                    // The VPN alert can only be closed through its button.
                    cancelable = false
                    canceledOnTouchOutside = false
                    message = resources.getString(R.string.home_warning_vpn_connection)
                    title = resources.getString(R.string.app_name)
                    positiveButton =
                        ButtonConfig(R.string.text_ok, true, ButtonAction(VpnWarningAction(this@SplashViewModel)))
                    this
                }
            )
        } else if (!reachabilityManager.isConnected()) {
            // The no-network task is launched alongside a cancelable dialog that points to network
            // operator settings (one task at a time: a task left from an earlier check is ended).
            networkObserver?.cancel(); networkObserver = viewModelScope.launch(block = NoNetworkTask(this, null))
            showSettingsDialog(
                title = resources.getString(R.string.error_no_connection),
                message = resources.getString(R.string.error_suggest_for_network_access),
                action = Settings.ACTION_NETWORK_OPERATOR_SETTINGS,
                cancelable = true,
                settingsAction = NetworkSettingsAction(this),
                tag = "NETWORK_DISABLED_ALERT_TAG"
            )
        } else {
            // This branch is reached only with no VPN and a working connection. Location status
            // then decides which task runs.
            if (networkStatus.isLocationEnabled()) {
                viewModelScope.launch(block = LocationEnabledTask(this, null))
            } else {
                viewModelScope.launch(block = LocationDisabledTask(this, null))
            }
        }
    }

    fun initialize(initParameter: Boolean) {
        // The flag is set before the coroutine starts, so it is already true while init is still
        // in progress.
        initStarted = true
        viewModelScope.launch {
            initUseCase.value.invoke(initParameter).run {
                handle(
                    {
                        // After a successful init, a missing session raises a no-session event.
                        // Otherwise the session restore task runs.
                        if (!sessionManager.isAuthenticated()) {
                            _noSessionEvents.sendEvent(true)
                        } else {
                            viewModelScope.launch(block = SessionRestoreTask(this@SplashViewModel, null))
                        }
                    },
                    {
                        // An authorization-required failure re-runs init with false. Force and
                        // soft update failures show blocking dialogs. Any other failure goes to
                        // the default error handling.
                        when (val exception = it.exception) {
                            is InitAuthorizationRequiredException -> initialize(false)
                            is ForceUpdateRequiredException -> {
                                // The force update dialog differs from the soft one only in its
                                // negative label and action, which is cancel rather than dismiss.
                                dialogHost().show(
                                    DialogBuilder().apply {
                                        icon = R.drawable.ic_warning
                                        tint = R.color.colorDialogWarningTint
                                        cancelable = false
                                        canceledOnTouchOutside = false
                                        title = resources.getString(R.string.app_name)
                                        message = exception.message
                                        positiveButton = ButtonConfig(
                                            R.string.splash_update_confirm,
                                            false,
                                            ButtonAction(ForceUpdateConfirmAction(this@SplashViewModel, exception.updateUrl))
                                        )
                                        negativeButton = ButtonConfig(
                                            R.string.splash_update_cancel,
                                            true,
                                            ButtonAction(ForceUpdateCancelAction(this@SplashViewModel))
                                        )
                                    },
                                    false
                                )
                            }
                            is SoftUpdateRequiredException -> {
                                dialogHost().show(
                                    DialogBuilder().apply {
                                        icon = R.drawable.ic_warning
                                        tint = R.color.colorDialogWarningTint
                                        cancelable = false
                                        canceledOnTouchOutside = false
                                        title = resources.getString(R.string.app_name)
                                        message = exception.message
                                        positiveButton = ButtonConfig(
                                            R.string.splash_update_confirm,
                                            false,
                                            ButtonAction(SoftUpdateConfirmAction(this@SplashViewModel, exception.updateUrl))
                                        )
                                        negativeButton = ButtonConfig(
                                            R.string.splash_update_dismiss,
                                            true,
                                            ButtonAction(SoftUpdateDismissAction(this@SplashViewModel))
                                        )
                                    },
                                    false
                                )
                            }
                            else -> showError(it, resources, DefaultErrorMessage())
                        }
                    }
                )
            }
        }
    }

    /**
     * The same failure handling for the startup steps' init (InitCoroutine), in its compiled form.
     */
    fun errorHandler(it: ApiResult.Failure) {
        ViewActionHandler2(this, 2).invoke(it)
    }

    fun showLocationError() {
        // Retry runs the whole connectivity check again, starting with the VPN test. Cancel closes
        // the screen.
        dialogHost().show(
            DialogBuilder().run {
                icon = R.drawable.ic_fail
                tint = R.color.colorDialogFailTint
                cancelable = false
                canceledOnTouchOutside = false
                message = resources.getString(R.string.error_suggest_for_location_services)
                title = resources.getString(R.string.error_no_gps_provider)
                positiveButton =
                    ButtonConfig(R.string.text_retry, true, ButtonAction { checkConnectivity() })
                negativeButton =
                    ButtonConfig(R.string.text_cancel, true, ButtonAction { closeScreen() })
                this
            },
            false
        )
    }

    fun getAnalytics(): EventTracker {
        return analytics
    }

    private fun dialogHost(): BottomSheetManager = dialogManager

    // The dialog builder's fields under the names this class sets them by.
    private var DialogBuilder.icon: Int get() = iconRes; set(value) { iconRes = value }
    private var DialogBuilder.tint: Int get() = tintRes; set(value) { tintRes = value }
    private var DialogBuilder.canceledOnTouchOutside: Boolean get() = outsideTouch; set(value) { outsideTouch = value }
    private var DialogBuilder.message: String? get() = text; set(value) { text = value }

    fun getBottomSheetManager(): BottomSheetManager = dialogManager

    /**
     * Runs init again (see initialize).
     */
    fun runInit(force: Boolean) {
        initialize(force)
    }

    /**
     * Restores the session in the view model scope (see RestoreSessionCoroutine).
     */
    fun restoreSession() {
        viewModelScope.launch { restore() }
    }

    /**
     * Runs the checks from the start (see checkConnectivity).
     */
    fun proceed() {
        checkConnectivity()
    }

    /**
     * Second step, after the VPN alert: without a connection the network alert stays up until the
     * network comes back.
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
        if (networkStatus.isLocationEnabled()) {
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
        showLocationError()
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

    /** [finish] under the name the location error's Cancel calls it by. */
    fun closeScreen() = finish()
}
