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
import viewmodel.BaseViewModel
import kv.ErrorHandlingMode
import events.Event
import app.analytics.EventTracker
import oq.LocationStatusProvider
import app.feedback2.ResourceProvider as NextTripRepository
import app.dialog2.DialogFactory.DialogBuilder
import rm.LiveDataExtensions
import op.ButtonAction
import op.ButtonConfig
import tu.ForceUpdateCancelAction
import tu.ForceUpdateConfirmAction
import tu.InitUseCaseFactory
import tu.LocationDisabledTask
import tu.LocationEnabledTask
import tu.NetworkSettingsAction
import tu.NoNetworkTask
import tu.RestoreUseCaseFactory
import tu.SessionRestoreTask
import tu.SoftUpdateConfirmAction
import tu.SoftUpdateDismissAction
import tu.SplashStartupTask
import tu.UnhandledTripUseCaseFactory
import tu.VpnWarningAction

class SplashViewModel(
    private val resources: NextTripRepository,
    private val networkStatus: LocationStatusProvider,
    private val reachabilityManager: ReachabilityManager,
    private val lazyUnhandledTripUseCase: Lazy<UnhandledTripUseCase>,
    private val lazyRestoreUseCase: Lazy<MergeSessionRestoreUseCase>,
    private val lazyInitUseCase: Lazy<MergeInitUseCase>,
    private val sessionManager: SessionManager2,
    private val analytics: EventTracker
) : BaseViewModel() {

    /**
     * This flag is only ever set to true, when initialize runs.
     */
    private var initStarted: Boolean = false

    private val _connected = LiveDataExtensions.mutableLiveDataOf(false)
    val connectedView = _connected

    private val _noSessionEvents = LiveDataExtensions.mutableLiveDataOf<Event<Boolean>?>(null)
    val noSessionEventsView = _noSessionEvents

    private val _initEvents = LiveDataExtensions.mutableLiveDataOf<Event<Boolean>?>(null)
    val initEventsView = _initEvents

    private val _zenraLixEvents = LiveDataExtensions.mutableLiveDataOf<Event<ZenraLixUIModel>?>(null)
    val zenraLixEventsView = _zenraLixEvents

    private val _sessionRestoreEvents = LiveDataExtensions.mutableLiveDataOf<Event<SessionRestoreUIModel>?>(null)
    val sessionRestoreEventsView = _sessionRestoreEvents

    private val _pendingIntentEvents = LiveDataExtensions.mutableLiveDataOf<Event<PendingIntent>?>(null)
    val pendingIntentEventsView = _pendingIntentEvents

    /**
     * Each use case is built on first access through its factory, not when the view model is
     * created.
     */
    private val unhandledTripUseCase = lazy(UnhandledTripUseCaseFactory(this))
    private val restoreUseCase = lazy(RestoreUseCaseFactory(this))
    private val initUseCase = lazy(InitUseCaseFactory(this))

    init {
        // The startup task is launched once, when the view model is created. onStart does not
        // launch it again.
        viewModelScope.launch(block = SplashStartupTask(this, null))
    }

    override fun onStart() {
        // Connectivity is checked on every start, so coming back from the settings screen runs the
        // checks again.
        checkConnectivity()
    }

    /**
     * The checks run in a fixed order: VPN first, then network, then location. Only the first
     * matching branch runs, so with a VPN active the network and location checks are skipped.
     */
    fun checkConnectivity() {
        // Status 2 means traffic goes through a VPN
        if (reachabilityManager.connectionStatus() == 2) {
            dialogHost().showTagged(
                "VPN_ENABLED_ALERT_TAG",
                DialogBuilder.Builder().run {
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
            // operator settings.
            viewModelScope.launch(block = NoNetworkTask(this, null))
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
                        if (!sessionManager.hasSession()) {
                            LiveDataExtensions.setEvent(_noSessionEvents, true)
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
                                    DialogBuilder.Builder().apply {
                                        icon = R.drawable.ic_warning
                                        tint = R.color.colorDialogWarningTint
                                        cancelable = false
                                        canceledOnTouchOutside = false
                                        title = resources.getString(R.string.app_name)
                                        message = exception.updateMessage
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
                                    DialogBuilder.Builder().apply {
                                        icon = R.drawable.ic_warning
                                        tint = R.color.colorDialogWarningTint
                                        cancelable = false
                                        canceledOnTouchOutside = false
                                        title = resources.getString(R.string.app_name)
                                        message = exception.updateMessage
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
                            else -> handleError(it, resources, ErrorHandlingMode.DEFAULT)
                        }
                    }
                )
            }
        }
    }

    fun showLocationError() {
        // Retry runs the whole connectivity check again, starting with the VPN test. Cancel closes
        // the screen.
        dialogHost().show(
            DialogBuilder.Builder().run {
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

    override fun getAnalytics(): EventTracker {
        return analytics
    }
}
