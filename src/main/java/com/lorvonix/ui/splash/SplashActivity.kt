/*
 * Opens the app behind the system splash screen. Before the base onCreate it sends an
 * APP_INITIALIZED broadcast to BootReceiver and starts the NewRelic agent. It then inflates the
 * layout, binds the view model streams, and picks a route. If no API URL is set, or the URL is the
 * local one, it opens DebugActivity. Otherwise it checks location permission: ALWAYS leads on to
 * the notification permission and then viewModel.continueStartup, and any other level shows a
 * blocking dialog first. The activity result launchers are declared as fields, so they are
 * registered before the activity starts.
 */
package com.lorvonix.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.binding.AnimatedTextBinding2
import app.dialog.button.DialogButton
import app.ui.callbacks.StateCallbackHandler
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.logging.AgentLog
import com.lorvonix.receiver.BootReceiver
import com.lorvonix.ui.debug.DebugActivity
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory
import app.ui.common.CallbackHandler
import app.dialog2.DialogFactory
import app.dispatch.FragmentEventDispatcher
import app.dispatch.HostFragmentCallbackDispatcher
import app.endpoints.EndpointConfig
import events.EventObserver
import handlers.DialogCallbackAction
import launchers.PermissionResultHandler
import app.overlay.LocationPermission
import app.overlay.OverlayPermissionChecker
import app.chart.ResultHandlerLambda
import app.revenue2.ActionDispatcher
import app.revenue2.ClickDispatcher
import revenue.ResultDispatcher
import app.splash.TrueInvokeAction as PermissionAcceptAction
import app.splash.SplashPermissionHandler as PermissionDialogCallback
import splash.SplashBaseActivity
import app.splash.SplashEventHandler
import app.splash.SplashResultCallback
import javax.inject.Inject

class SplashActivity : SplashBaseActivity() {
    val viewModel by viewModels<SplashViewModel>()

    lateinit var binding: AnimatedTextBinding2

    @Inject
    lateinit var permissionOperator: OverlayPermissionChecker

    @Inject
    lateinit var deepLinkHandler: DeepLinkIntentFactory

    /**
     * registerForActivityResult must be called before the activity is STARTED, and a field
     * initializer meets that rule. The permission result goes to PermissionResultHandler.
     */
    private val permissionResultHandler = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))
    val intentArrivalHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SplashEventHandler(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SplashResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash screen is installed before super.onCreate, as the androidx splash screen API
        // needs.
        installSplashScreen()
        sendBroadcast(Intent(this.applicationContext, BootReceiver::class.java).setAction("com.lorvonix.receiver.APP_INITIALIZED"))

        // Features are switched on before start() below, so the agent starts with all of them
        // enabled.
        NewRelic.enableFeature(FeatureFlag.DistributedTracing)
        NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
        NewRelic.enableFeature(FeatureFlag.HandledExceptions)
        NewRelic.enableFeature(FeatureFlag.NetworkErrorRequests)
        NewRelic.enableFeature(FeatureFlag.InteractionTracing)
        NewRelic.enableFeature(FeatureFlag.AnalyticsEvents)
        NewRelic.enableFeature(FeatureFlag.CrashReporting)
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.HttpResponseBodyCapture)
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APPLICATION_TOKEN").withApplicationVersion("5.7.7").withApplicationBuild("300570700").withLoggingEnabled(true).withLogLevel(AgentLog.INFO)
            .withCrashReportingEnabled(true).start(this.applicationContext)


        // Nothing here reads permissionOperator or deepLinkHandler until after this call.
        super.onCreate(savedInstanceState)
        binding = AnimatedTextBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialog manager is attached before the routing below, which may call
        // showPermissionDialog and use it.
        viewModel.dialogManager.attach(this)
        // Every observer is registered before routing, so events produced by continueStartup are
        // observed.
        viewModel.startupState.observe(this, StateCallbackHandler(this, 4)::invoke)
        viewModel.deeplinks.observe(this, EventObserver(HostFragmentCallbackDispatcher(this, 4)::invoke))
        viewModel.uiStates.observe(this, EventObserver(FragmentEventDispatcher(this, 5)::invoke))
        viewModel.clickEvent.observe(this, EventObserver(ClickDispatcher(this, 3)::invoke))
        viewModel.callbackEvent.observe(this, EventObserver(CallbackHandler(this, 3)::invoke))
        viewModel.actionEvent.observe(this, EventObserver(ActionDispatcher(this, 3)::invoke))
        viewModel.resultEvent.observe(this, EventObserver(ResultDispatcher(this, 2)))
        viewModel.handlerEvent.observe(this, EventObserver(ResultHandlerLambda(this, 3)::invoke))

        with(EndpointConfig.apiUrl.get()) {
            // No endpoint configured or the local one: open the debug screen
            if (this == null || this == "http://127.0.0.1") {
                startActivity(Intent(this@SplashActivity, DebugActivity::class.java), null)
                // Finishing removes the splash from the back stack, so back from the debug screen
                // does not return here.
                finish()
            } else {
                with(permissionOperator.locationPermission()) {
                    when (this) {
                        // Only ALWAYS skips the dialog; every other level is passed to the dialog
                        // as it stands.
                        LocationPermission.ALWAYS -> requestNotificationPermission()
                        else -> showPermissionDialog(this)
                    }
                }
            }
        }
    }

    fun showPermissionDialog(locationPermission: LocationPermission) {
        // The positive and negative buttons share this single callback, built with the current
        // permission level.
        val dialogCallback = PermissionDialogCallback(0, this, locationPermission)
        val dialogManager = viewModel.dialogManager
        val builder = DialogFactory.DialogBuilder()
        // With no cancel and no outside touch, the user can close the dialog only through one of
        // its two buttons.
        builder.cancelable = false
        builder.outsideTouch = false
        // default style: the builder's own, with no icon or tint
        val resourceProvider = viewModel.resourceProvider
        // Title and message of the location permission dialog
        builder.title = resourceProvider.getString(2132018075)
        builder.text = resourceProvider.getString(2132018074)
        builder.positiveButton = DialogButton.create(2132018140, PermissionAcceptAction(dialogCallback), 2)
        builder.negativeButton = DialogButton.create(2132018117, DialogCallbackAction(dialogCallback, 3), 2)
        dialogManager.show(builder, false)
    }

    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, notifications need a runtime grant. If it is already granted,
            // startup continues at once; otherwise the request is launched and its result goes to
            // PermissionResultHandler.
            when (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                PackageManager.PERMISSION_GRANTED -> {
                    viewModel.continueStartup()
                }

                else -> {
                    permissionResultHandler.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below API 33 there is no runtime notification permission, so startup goes on
            // directly.
            viewModel.continueStartup()
        }
    }

    companion object {
        /** The splash's starting state, read by the callbacks that serve it. */
        const val DEFAULT_STATE = 0
    }

    override fun onStop() {
        super.onStop()
        // Once the splash has left the screen (Android's settings opened from one of its alerts), its
        // view model observes its starts, so coming back runs the checks again.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        // Back closes the splash outright instead of the base class's behaviour.
        finish()
    }
}
