/*
 * Renders a home-screen widget that lets a signed-in driver switch between online and offline,
 * shows trip and connectivity notices, and sends taps back to itself as broadcasts. Every path
 * ends in refreshWidget, which picks a State, rebuilds RemoteViews from the layout and pushes
 * them. The persisted model wins over a state derived from trip and session. onReceive turns click
 * and WIDGET_STATE broadcasts into State and saves it to local storage, so the closing refresh
 * renders it. Listener and receiver setup is guarded by companion-level flags shared by all
 * instances; first receive or update sets them and onDisabled clears them.
 */
package com.lorvonix.widget.availability

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.widget.availability.AvailabilityIntentArgs
import app.widget.availability.BaseAvailabilityWidget
import app.widget.availability.observeGpsStatus
import app.widget.availability.observeNetworkStatus
import app.widget.availability.sendAvailable
import app.widget.availability.sendUnavailable
import listeners.ResourceColorResolver
import com.lorvonix.R
import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase
import com.lorvonix.domain.usecase.mergeunavailablesessionrestore.MergeSessionRestoreUnavailableUseCase
import com.lorvonix.widget.availability.AvailabilityState.Unknown
import com.lorvonix.widget.availability.Status.AVAILABLE
import com.lorvonix.widget.availability.Status.PENDING_AVAIL
import com.lorvonix.widget.availability.Status.PENDING_UNAVAIL
import com.lorvonix.widget.availability.Status.TRIP
import com.lorvonix.widget.availability.Status.UNAVAILABLE
import com.lorvonix.widget.availability.Status.UNKNOWN
import dagger.hilt.android.AndroidEntryPoint
import app.feedback2.ToastPresenter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location2.LocationProvider
import app.manager.ReachabilityManager
import app.manager.SessionManager2
import app.extensions.getLaunchPendingIntent
import app.overlay.OverlayPermissionChecker
import app.resources.ResourceProvider
import app.preferences.LocalStorage
import app.theme.ThemeOperator
import app.trip.TripManager

@AndroidEntryPoint
class AvailabilityWidget : BaseAvailabilityWidget() {

    @Inject
    lateinit var sessionManager: SessionManager2

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var localStorage: LocalStorage

    @Inject
    lateinit var reachabilityManager: ReachabilityManager

    @Inject
    lateinit var overlayPermissionChecker: OverlayPermissionChecker

    @Inject
    lateinit var themeOperator: ThemeOperator

    @Inject
    lateinit var mergeAvailableUseCase: MergeSessionRestoreAvailableUseCase

    @Inject
    lateinit var mergeUnavailableUseCase: MergeSessionRestoreUnavailableUseCase

    @Inject
    lateinit var toastPresenter: ToastPresenter

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /** Names the send actions (app.widget.availability) use for the two injected helpers. */
    internal val resources: ResourceProvider get() = resourceProvider
    internal val toastProvider: ToastPresenter get() = toastPresenter

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var mainScope: CoroutineScope

    /**
     * The state being rendered. It starts as UNKNOWN and is overwritten at the start of every
     * refreshWidget, so a value set elsewhere only lasts until the next refresh unless it is also
     * persisted.
     */
    private val stateRef = AtomicReference(State(UNKNOWN))
    /**
     * True only while an UNKNOWN state is displayed. It tells the connectivity check in
     * refreshWidget that a status message is already showing and must not be hidden when the
     * device is online.
     */
    private val isUpdating = AtomicBoolean(false)
    /**
     * Backed by the companion AtomicBoolean, so the one-time listener setup in onReceive runs once
     * across all instances until onDisabled resets it.
     */
    private var receiverRegistered: Boolean
        get() = listenersRegistered.get()
        set(value) = listenersRegistered.set(value)
    /**
     * Rebuilt on every refreshWidget call, so nothing carries over between refreshes; code that
     * touches it before the first refresh finds it uninitialised.
     */
    internal lateinit var remoteViews: RemoteViews
    private lateinit var availabilityWidget: ComponentName
    /**
     * Tracks only the network-status observer, which is cancelled before a replacement is
     * launched.
     */
    private var stateJob: Job? = null

    /**
     * Reads false before injection has happened as well as when the session is not authenticated.
     */
    internal val isSessionActive: Boolean
        get() = ::sessionManager.isInitialized && sessionManager.isAuthenticated()

    /**
     * Returns true when any one source asks for dark: the ThemeOperator selection, a stored theme
     * of "dark", or system night mode. Sources whose dependency is not yet injected are skipped.
     */
    private fun isDarkMode(context: Context): Boolean {
        if ((!::themeOperator.isInitialized || !ThemeOperator.isDarkModeSelected()) &&
            (!::localStorage.isInitialized || localStorage.getTheme() != "dark") &&
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        ) {
            return false
        }
        return true
    }

    /**
     * Shows or hides the status strip and pushes the views at once instead of waiting for the
     * caller's final update. A null message, or any call with visible false, writes
     * connecting_message as the text. It relies on availabilityWidget, which only refreshWidget
     * assigns.
     */
    internal fun setStatusMessage(
        context: Context,
        views: RemoteViews,
        visible: Boolean,
        message: String?,
    ) {
        views.setViewVisibility(
            R.id.llStatusMessage,
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
        views.setTextViewText(
            R.id.txtStatusMessage,
            (
                if (visible) {
                    message
                } else {
                    null
                }
                ) ?: context.getString(R.string.connecting_message),
        )
        AppWidgetManager.getInstance(context).updateAppWidget(availabilityWidget, views)
    }

    /**
     * Shared base for the online and offline looks: shows the driver block and hides the trip,
     * status and login-button views. If the profile has no driver, the name text keeps whatever
     * the layout holds.
     */
    private fun showDriverName(views: RemoteViews) {
        views.setViewVisibility(R.id.llDriverInfoContainer, View.VISIBLE)
        views.setViewVisibility(R.id.txtDriverName, View.VISIBLE)
        views.setViewVisibility(R.id.txtLastWorkedTime, View.GONE)
        views.setViewVisibility(R.id.flTripWidgetContainer, View.GONE)
        views.setViewVisibility(R.id.llStatusMessage, View.GONE)
        views.setViewVisibility(R.id.txtButtonTripWidget, View.GONE)
        val driver = sessionManager.profile?.driver
        if (driver != null) {
            views.setTextViewText(R.id.txtDriverName, "${driver.name} ${driver.surname}")
        }
    }

    /**
     * Online look: the online button gets the active background and a bold brand-coloured label,
     * and the offline button gets the theme's inactive background and body colour. setClickIntents
     * then arms only the offline button.
     */
    private fun showAvailable(context: Context, views: RemoteViews) {
        showDriverName(views)
        views.setImageViewResource(R.id.flGoOnline, R.drawable.bg_btn_on)
        views.setTextColor(
            R.id.txtGoOnline,
            ResourceColorResolver.resolveColor(
                context,
                R.color.text_brand,
            ),
        )
        views.setImageViewResource(
            R.id.flGoOffline,
            if (isDarkMode(context)) {
                R.drawable.bg_btn_off_dark
            } else {
                R.drawable.bg_btn_off_light
            },
        )
        views.setTextColor(
            R.id.txtGoOffline,
            ResourceColorResolver.resolveColor(
                context,
                R.color.text_body,
            ),
        )
        val onlineText = android.text.SpannableString(context.getString(R.string.online))
        onlineText.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, onlineText.length, 0)
        views.setTextViewText(R.id.txtGoOnline, onlineText)
        views.setTextViewText(R.id.txtGoOffline, context.getString(R.string.offline))
        setClickIntents(context, views, isAvailable = true)
    }

    /**
     * Mirror of showAvailable: the offline side is active and bold, the online side is inactive,
     * and only the online button is armed.
     */
    private fun showUnavailable(context: Context, views: RemoteViews) {
        showDriverName(views)
        views.setImageViewResource(R.id.flGoOffline, R.drawable.bg_btn_off)
        views.setTextColor(
            R.id.txtGoOffline,
            ResourceColorResolver.resolveColor(
                context,
                R.color.text_brand,
            ),
        )
        views.setImageViewResource(
            R.id.flGoOnline,
            if (isDarkMode(context)) {
                R.drawable.bg_btn_off_dark
            } else {
                R.drawable.bg_btn_off_light
            },
        )
        views.setTextColor(
            R.id.txtGoOnline,
            ResourceColorResolver.resolveColor(
                context,
                R.color.text_body,
            ),
        )
        val offStr = android.text.SpannableString(context.getString(R.string.offline))
        offStr.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, offStr.length, 0)
        views.setTextViewText(R.id.txtGoOffline, offStr)
        views.setTextViewText(R.id.txtGoOnline, context.getString(R.string.online))
        setClickIntents(context, views, isAvailable = false)
    }

    /**
     * Refreshes and updates the Availability Widget UI.
     */
    internal fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager) {
        // A persisted model is used as is. Otherwise the state is derived in priority order: a
        // held trip lock gives TRIP with its finishing texts, an active trip gives AVAILABLE, a
        // signed-in session gives UNAVAILABLE, and anything else gives UNKNOWN.
        val persistedState = localStorage.getModel() as State?

        stateRef.set(
            persistedState
                ?: when {
                    ::tripManager.isInitialized && tripManager.tripLock.get() ->
                        State(
                            status = TRIP,
                            title = context.getString(R.string.goOfflineErrorTrip),
                            text = context.getString(R.string.goOfflineErrorTrip),
                            buttonText = context.getString(R.string.finishing_trip),
                        )
                    ::tripManager.isInitialized && tripManager.hasActiveTrip() -> State(AVAILABLE)
                    isSessionActive -> State(UNAVAILABLE)
                    else -> State(UNKNOWN)
                },
        )

        // The layout is chosen on each refresh, so a theme change shows up once the theme listener
        // triggers a refresh.
        val layoutId =
            if (isDarkMode(context)) {
                R.layout.widget_availability_dark
            } else {
                R.layout.widget_availability
            }

        remoteViews =
            RemoteViews(
                context.packageName,
                layoutId,
            )
        // Assigned here and later read by setStatusMessage. The root container's click launches
        // the app.
        availabilityWidget = ComponentName(context, AvailabilityWidget::class.java)
        remoteViews.setOnClickPendingIntent(
            R.id.widget_availability_root_container,
            context.getLaunchPendingIntent(),
        )
        // Reset here so that only the UNKNOWN branch below can mark a message as already shown.
        isUpdating.set(false)

        if (isSessionActive) {
            when (stateRef.get().status) {
                // AVAILABLE renders the online look only while the trip manager reports an active
                // trip. Otherwise the offline look is shown, with both buttons still enabled.
                AVAILABLE -> {
                    remoteViews.setBoolean(R.id.flGoOnline, "setEnabled", true)
                    remoteViews.setBoolean(R.id.flGoOffline, "setEnabled", true)
                    if (::tripManager.isInitialized && tripManager.hasActiveTrip()) {
                        showAvailable(context, remoteViews)
                    } else {
                        showUnavailable(context, remoteViews)
                    }
                }

                UNAVAILABLE -> {
                    remoteViews.setBoolean(R.id.flGoOnline, "setEnabled", true)
                    remoteViews.setBoolean(R.id.flGoOffline, "setEnabled", true)
                    showUnavailable(context, remoteViews)
                }

                // Pending states disable both buttons and show the look of the requested status.
                PENDING_AVAIL,
                PENDING_UNAVAIL,
                -> {
                    showDriverName(remoteViews)
                    remoteViews.setBoolean(R.id.flGoOnline, "setEnabled", false)
                    remoteViews.setBoolean(R.id.flGoOffline, "setEnabled", false)
                    when (stateRef.get().status) {
                        PENDING_AVAIL -> showAvailable(context, remoteViews)
                        PENDING_UNAVAIL -> showUnavailable(context, remoteViews)
                        else -> {
                            remoteViews.setViewVisibility(R.id.llStatusMessage, View.VISIBLE)
                            remoteViews.setTextViewText(R.id.txtStatusMessage, context.getString(R.string.connecting_message))
                        }
                    }
                }

                // Shows the state's message, or connecting_message when that message is empty. It
                // also sets isUpdating so the connectivity check below keeps the strip visible
                // when online.
                UNKNOWN -> {
                    isUpdating.set(true)
                    val msg = stateRef.get().message
                    setStatusMessage(
                        context,
                        remoteViews,
                        true,
                        msg.ifEmpty { null },
                    )
                }

                // Trip mode hides the driver block and shows the trip card with the state's title,
                // text and button label; the card's button launches the app.
                TRIP -> {
                    val tripState = stateRef.get()
                    remoteViews.setViewVisibility(R.id.llDriverInfoContainer, View.GONE)
                    remoteViews.setViewVisibility(R.id.txtDriverName, View.GONE)
                    remoteViews.setViewVisibility(R.id.txtLastWorkedTime, View.GONE)
                    remoteViews.setViewVisibility(R.id.llStatusMessage, View.GONE)
                    remoteViews.setViewVisibility(R.id.txtButtonTripWidget, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.flTripWidgetContainer, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.txtTitleTripWidget, tripState.title)
                    remoteViews.setTextViewText(R.id.txtDescriptionTripWidget, tripState.text)
                    remoteViews.setTextViewText(R.id.txtButtonTripWidget, tripState.buttonText)
                    remoteViews.setOnClickPendingIntent(
                        R.id.txtButtonTripWidget,
                        context.getLaunchPendingIntent(),
                    )
                }
            }

            // Network is checked before GPS, so with both off the message is network_error. With
            // both on, the pair is (true, "").
            val (isOnline, errorMsg) = when {
                !reachabilityManager.isConnected() ->
                    false to context.getString(R.string.network_error)
                !locationProvider.isGpsEnabled() ->
                    false to context.getString(R.string.gps_status_no)
                else -> true to ""
            }

            // Outside UNKNOWN, the strip follows connectivity: hidden when online, showing the
            // error when offline. In UNKNOWN an offline error replaces the state's message, so no
            // network turns the text into network_error, while being online leaves it unchanged.
            if (!isUpdating.get()) {
                setStatusMessage(context, remoteViews, !isOnline, errorMsg)
            } else if (!isOnline && isSessionActive) {
                setStatusMessage(context, remoteViews, true, errorMsg)
            }
        } else {
            // Signed-out layout: hides driver and trip content and turns the trip button into a
            // go-to-login button that launches the app.
            remoteViews.setViewVisibility(R.id.llDriverInfoContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.txtDriverName, View.GONE)
            remoteViews.setViewVisibility(R.id.flTripWidgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.txtButtonTripWidget, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.txtLastWorkedTime, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.txtButtonTripWidget,
                context.getString(R.string.go_to_the_login),
            )
            remoteViews.setViewVisibility(R.id.llStatusMessage, View.GONE)
            remoteViews.setOnClickPendingIntent(
                R.id.txtButtonTripWidget,
                context.getLaunchPendingIntent(),
            )
        }

        // Final push. The UNKNOWN and connectivity paths may already have pushed the same views
        // through setStatusMessage.
        appWidgetManager.updateAppWidget(availabilityWidget, remoteViews)
    }

    /**
     * Handles the widget's broadcast actions.
     *
     * This method listens for custom broadcast actions and updates the shared
     * [AtomicReference] [State] so that [refreshWidget] can render
     * the latest availability state.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        super.onReceive(context, intent)

        // The first receive wires the session and theme listeners to refreshWidget and starts the
        // GPS and network observers in mainScope.
        if (!receiverRegistered) {
            val sessionListener = object : SessionManager2.SessionListener {
                override fun onSessionChanged(sessionManager: SessionManager2) =
                    refreshWidget(context, AppWidgetManager.getInstance(context))
            }
            sessionManager.addListener(sessionListener)

            val themeListener = object : ThemeOperator.ThemeListener {
                override fun onThemeChanged() =
                    refreshWidget(context, AppWidgetManager.getInstance(context))
            }
            with(ThemeOperator.listeners) {
                if (!contains(themeListener)) {
                    // Invoked once before being added, which gives an immediate refresh in
                    // addition to the one at the end of onReceive.
                    themeListener.onThemeChanged()
                    add(themeListener)
                }
            }

            mainScope.launch {
                observeGpsStatus(this@AvailabilityWidget, context)
            }

            stateJob?.cancel()
            stateJob = mainScope.launch {
                observeNetworkStatus(this@AvailabilityWidget, context)
            }

            // Set only after every observer has been launched; onDisabled clears it.
            receiverRegistered = true
        }

        when (intent.action) {
            "com.lorvonix.CLICK_AVAILABLE_ACTION" -> {
                // Going online requires overlay permission and both listed app ops to be allowed.
                // Otherwise the app is opened instead and the state is left unchanged.
                val hasAll = overlayPermissionChecker.canShowOverlay() &&
                    intArrayOf(10021, 10020).all(overlayPermissionChecker::isOpAllowed)
                if (hasAll) {
                    // Saved before sending so that the refresh at the end of onReceive, which
                    // prefers the persisted model, renders PENDING_AVAIL with both buttons
                    // disabled.
                    saveState(this, PENDING_AVAIL)
                    mainScope.launch { sendAvailable() }
                } else {
                    val pendingIntent = context.getLaunchPendingIntent()
                    pendingIntent.send()
                }
            }

            "com.lorvonix.CLICK_UNAVAILABLE_ACTION" -> {
                // Going offline has no permission check and follows the same save-then-send order
                // as the available action.
                saveState(this, PENDING_UNAVAIL)
                mainScope.launch {
                    sendUnavailable()
                }
            }

            "com.lorvonix.WIDGET_STATE" -> {
                // On API 33 and later the extra is read through AvailabilityIntentArgs; older
                // versions use getSerializableExtra. A missing extra, or one that is not an
                // AvailabilityState, yields null, and nothing is stored.
                val widgetState = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AvailabilityIntentArgs.getAvailabilityState(intent)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra("state")
                    }
                    ) as? AvailabilityState
                // Only Unknown carries its own message resource; every other state stores
                // connecting_message. Title, text and button text are copied from the state.
                widgetState
                    ?.let { availabilityState ->
                        State(
                            status = availabilityState.getStatus(),
                            message = context.getString(
                                if (availabilityState is Unknown) {
                                    availabilityState.message
                                } else {
                                    R.string.connecting_message
                                },
                            ),
                            title = availabilityState.getTitle(),
                            text = availabilityState.getText(),
                            buttonText = availabilityState.getButtonText(),
                        )
                    }
                    ?.also { state ->
                        stateRef.set(state)
                        // Persisted so that later refreshes read it back as the persisted model
                        // instead of deriving one.
                        localStorage.putModel("last_widget_state", false, state)
                    }
            }

            else -> Unit
        }

        // Every action, recognised or not, ends in a refresh.
        val widgetManager = AppWidgetManager.getInstance(context)
        refreshWidget(context, widgetManager)
    }

    /**
     * Registers this receiver for the widget's actions and refreshes the widget UI.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context == null || appWidgetManager == null) {
            return
        }
        // The filter covers the three custom actions plus the standard widget update action.
        IntentFilter().apply {
            addAction("com.lorvonix.WIDGET_STATE")
            addAction("com.lorvonix.CLICK_AVAILABLE_ACTION")
            addAction("com.lorvonix.CLICK_UNAVAILABLE_ACTION")
            addAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        }.also { intentFilter ->
            if (registeredReceiver != null) return@also
            registeredReceiver = this
            ContextCompat.registerReceiver(
                context.applicationContext,
                this,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }

        refreshWidget(context, appWidgetManager)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        // The superclass call runs before the null check, so it also sees null arguments.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context == null || appWidgetManager == null) {
            return
        }
        refreshWidget(context, appWidgetManager)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        if (context == null) {
            return
        }
        val widgetManager = AppWidgetManager.getInstance(context)
        refreshWidget(context, widgetManager)
    }

    /**
     * Resets both companion guards and unregisters the dynamic receiver, so a later update or
     * receive registers everything again.
     */
    override fun onDisabled(context: Context) {
        receiverRegistered = false
        registeredReceiver?.let { context.applicationContext.unregisterReceiver(it) }
        registeredReceiver = null
        super.onDisabled(context)
    }

    companion object {
        /**
         * Shared by all instances and backs receiverRegistered.
         */
        private val listenersRegistered = AtomicBoolean(false)
        /**
         * The one instance registered dynamically. A non-null value makes onUpdate skip
         * registration.
         */
        private var registeredReceiver: AvailabilityWidget? = null

        // Persists the last known widget state.
        private fun saveState(widget: AvailabilityWidget, status: Status) {
            // Only the status is set; message, title, text and button text fall back to empty
            // strings.
            val state = State(status)
            widget.stateRef.set(state)
            widget.localStorage.putModel("last_widget_state", false, state)
        }

        /**
         * Arms only the button that would change the status and clears the other button's click.
         * Request code 0 is used for the online action and 1 for the offline action. FLAG_MUTABLE
         * is added on API 31 and later, and FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT on API 34 and later.
         */
        private fun setClickIntents(context: Context, views: RemoteViews, isAvailable: Boolean) {
            val intent = Intent(context, AvailabilityWidget::class.java)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_MUTABLE or
                    PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // When the driver is offline, only the go-online button sends a broadcast.
            if (!isAvailable) {
                intent.action = "com.lorvonix.CLICK_AVAILABLE_ACTION"
                val pending = PendingIntent.getBroadcast(context, 0, intent, flags)
                views.setOnClickPendingIntent(R.id.flGoOnline, pending)
                views.setOnClickPendingIntent(R.id.flGoOffline, null)
            } else {
                intent.action = "com.lorvonix.CLICK_UNAVAILABLE_ACTION"
                val pending = PendingIntent.getBroadcast(context, 1, intent, flags)
                views.setOnClickPendingIntent(R.id.flGoOffline, pending)
                views.setOnClickPendingIntent(R.id.flGoOnline, null)
            }
        }
    }
}
