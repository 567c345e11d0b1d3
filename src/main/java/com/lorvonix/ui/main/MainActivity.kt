/*
 * Hosts the main navigation screen and keeps the display on while it is shown. initialize either
 * forwards a launch that carries trip extras to TripActivity, copying any trip-scoped deep-link
 * route, or starts watching the overlay permission. showPermissionDialog can be triggered by a
 * permission-change callback, a view-model event or a return from either settings screen, so it
 * re-checks permissions every time it runs. onResume can stop an ActiveTripService that is still
 * running with no trip id. The app-ops watch started in initialize is stopped in onDestroy.
 */
package com.lorvonix.ui.main

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.BaseBinding
import app.dialog.button.DialogButton
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectView
import com.lorvonix.R
import com.lorvonix.service.trip.ActiveTripService
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory
import com.lorvonix.ui.deeplink.DeepLinkScope
import com.lorvonix.ui.deeplink.DeepLinkRoute
import com.lorvonix.ui.trip.TripActivity
import app.dialog.DialogModel
import app.dialog2.DialogFactory
import events.EventObserver
import app.extensions.orEmpty
import app.extensions.resetAnimatorDurationScale
import home.BaseMainActivity
import ui.main.MainViewModel
import kotlinx.coroutines.launch
import navigation2.FragmentContainer
import candidate.onboarding.CandidateFormState
import app.overlay.OverlayPermissionChecker
import screen.ScreenConfig
import app.feedback2.LiveDataObserver
import specialpermission.SpecialPermission
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject

@FragmentContainer(containerId = R.id.navHostFragment)
@AppConnectView(enabled = false)
@ScreenConfig
internal class MainActivity : BaseMainActivity<MainViewModel, BaseBinding>() {

    /**
     * Its remoteConfigFlags switch each of the two onResume checks on or off independently.
     */
    @Inject
    lateinit var options: CandidateFormState

    /**
     * Provides the app-ops manager and change listener used in initialize and onDestroy, plus
     * isOpAllowed for the special-permission check.
     */
    @Inject
    lateinit var permissionOperator: OverlayPermissionChecker

    @Inject
    lateinit var deepLinkResolver: DeepLinkIntentFactory

    @Inject
    lateinit var snackBarProvider: LiveDataObserver

    override val viewModel: MainViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. The result is ignored and the dialog is simply evaluated again, so it
     * reappears if the permission is still missing.
     */
    @JvmField val permissionSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showPermissionDialog()
        }
    private val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showPermissionDialog()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flag is added before super.onCreate, so it is in place before the base class
        // sets up the screen.
        getWindow().addFlags(FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        resetAnimatorDurationScale()
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionOperator.appOpsManager?.stopWatchingMode(permissionOperator.opChangedListener)
        }
        super.onDestroy()
    }

    /**
     * New extras are merged into the existing intent instead of replacing it, so keys from earlier
     * intents stay in place unless overwritten. A "selectedTab" key delivered once therefore keeps
     * clearing the navigator on later calls.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            getIntent().putExtras(it)
        }
        resetTabsIfSelected()
    }

    override fun onResume() {
        super.onResume()
        if (options.remoteConfigFlags.checkActiveService) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            @Suppress("DEPRECATION")
            val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
            val isTripServiceRunning = runningServices.any { it.service.className == ActiveTripService::class.java.name }
            // This acts only on the inconsistent state where the service is alive but the trip
            // manager holds no trip id.
            if (isTripServiceRunning && !viewModel.tripManager.tripId.hasTripId()) {
                val tripManager = viewModel.tripManager
                val driverId = tripManager.tripId.jwtDriverId.driverId.orEmpty()
                tripManager.analytics.logEvent(
                    "activeTripServiceKilledEmptyTripId",
                    mapOf("driverId" to driverId, "timestamp" to System.currentTimeMillis().toString())
                )
                val context = tripManager.context
                val stopIntent = Intent(context, ActiveTripService::class.java)
                // Rather than calling stopService, this sends the service an intent with the
                // "stopForeground" action for it to handle itself.
                stopIntent.action = "stopForeground"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above, a service started this way must call startForeground
                    // shortly after it starts.
                    context.startForegroundService(stopIntent)
                } else {
                    context.startService(stopIntent)
                }
            }
        }
        if (options.remoteConfigFlags.checkAnimationDurationScale) {
            // Reset the animations state
            resetAnimatorDurationScale()
        }
    }

    override fun initialize() {
        // The coroutine is launched without being awaited and runs before the redirect decision,
        // so push info is updated even when the activity forwards to the trip screen.
        with(viewModel) { viewModelScope.launch { updatePushInfo() } }
        val resolver = deepLinkResolver
        val fragmentIntent = intent
        var targetIntent: Intent? = null
        // Launches from history skip the trip redirect, so stale restoredTrip or zenraLix extras
        // from the first launch don't reopen the trip screen.
        if (fragmentIntent != null &&
            (fragmentIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        ) {
            // Keys are checked in order and the first one present wins. Because all extras are
            // copied anyway, an intent that carries both keys still produces a single trip intent
            // containing both.
            for (key in arrayOf("restoredTrip", "zenraLix")) {
                if (fragmentIntent.hasExtra(key)) {
                    val tripIntent = Intent(resolver.context, TripActivity::class.java)
                    fragmentIntent.extras?.let { tripIntent.putExtras(it) }
                    // A null route still forwards to the trip screen, just without any route or
                    // chat extras.
                    val route = DeepLinkIntentFactory.DeepLinkParser.parseRoute(fragmentIntent)
                    if (route != null) {
                        val type = route.deeplinkType
                        val target = type.scope
                        // Routes scoped only outside the trip are dropped. A chat route becomes
                        // two boolean flags instead of the route object, while other trip routes
                        // pass through as "route".
                        if (target == DeepLinkScope.TRIP || target == DeepLinkScope.BOTH) {
                            if (type == DeepLinkRoute.CHAT) {
                                tripIntent.putExtra("markAsRead", true)
                                tripIntent.putExtra("startChat", true)
                            } else {
                                tripIntent.putExtra("route", route)
                            }
                        }
                    }
                    targetIntent = tripIntent
                    break
                }
            }
        }
        // When forwarding, this activity stays alive but skips the permission watch and the tab
        // reset.
        if (targetIntent != null) {
            startActivity(targetIntent)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionOperator.appOpsManager?.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, permissionOperator.opChangedListener
            )
        }
        // The callback is installed after watching starts, and only on the path that doesn't
        // forward to the trip screen.
        permissionOperator.onPermissionChanged = { showPermissionDialog() }

        resetTabsIfSelected()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.onSetNavigator()
        viewModel.permissionDialogEvent.observe(this, EventObserver<Unit> { showPermissionDialog() })
        snackBarProvider.observeLiveData(this, viewModel.snackbar)
        // The popup dialog is observed only while the feature reports enabled at bind time.
        with(viewModel) { if (popupFeature.isEnabled()) viewModelScope.launch { observePopupDialog() } }
    }

    private fun resetTabsIfSelected() {
        intent.extras?.run {
            // Only the presence of the key matters; its value is never read.
            if (this.containsKey("selectedTab")) {
                navigator().clear()
            }
        }
    }

    /**
     * Checks in two stages. If the overlay permission is missing, only that dialog is shown.
     * Otherwise, the special permissions are checked only when the system property read below
     * returns a non-empty value. Each settings screen's result calls back into this method, so the
     * checks continue in sequence.
     */
    fun showPermissionDialog() {
        with(viewModel) {
            val openOverlaySettings = {
                permissionSettingsLauncher.launch(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
            }
            if (!overlayChecker.canDrawOverlays()) {
                val dialogManager = dialogManager()
                val builder = DialogFactory.DialogBuilder()
                builder.iconRes = 2131231257
                builder.tintRes = 2131099889
                // Neither the back button nor outside taps dismiss the dialog, so the user must
                // pick one of its buttons.
                builder.cancelable = false
                builder.outsideTouch = false
                builder.title = resourceProvider.getString(2132017263)
                builder.text = resourceProvider.getString(2132017601)
                builder.positiveButton = DialogButton.create(2132017838) { openOverlaySettings() }
                // The negative button is created without an action.
                builder.negativeButton = DialogButton.create(2132018128)
                dialogManager.show(builder, false)
            } else {
                // If the command fails with an IOException, or produces no output (readLine
                // returns null), versionName is null and no dialog is shown.
                val versionName = try {
                    val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                    try {
                        BufferedReader(InputStreamReader(process.inputStream), 1024).use { reader ->
                            reader.readLine()
                        }
                    } finally {
                        // The process is destroyed in finally, so it is released even when reading
                        // throws. use closes the reader first.
                        process.destroy()
                    }
                } catch (ex: IOException) {
                    null
                }
                versionName?.let {
                    if (it.isNotEmpty()) {
                        // BACKGROUND is checked before LOCKSCREEN. For example, if BACKGROUND is
                        // allowed and LOCKSCREEN is denied, messages holds only the lockscreen
                        // message.
                        val messages = arrayOf(SpecialPermission.BACKGROUND, SpecialPermission.LOCKSCREEN)
                            .filter { permission -> !permissionOperator.isOpAllowed(permission.key) }
                            .map { permission -> permission.messageRes }
                        if (messages.isNotEmpty()) {
                            // Only one dialog is shown per call. Any remaining denied permission
                            // comes up after the user returns from app settings and this method
                            // runs again.
                            val messageRes = messages.first()
                            val openAppSettings = {
                                appSettingsLauncher.launch(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null)
                                    )
                                )
                            }
                            val dialogManager = dialogManager()
                            val builder = DialogFactory.DialogBuilder()
                            builder.iconRes = 2131231257
                            builder.tintRes = 2131099889
                            builder.cancelable = false
                            builder.outsideTouch = false
                            builder.title = resourceProvider.getString(2132017263)
                            builder.text = resourceProvider.getString(messageRes)
                            // No preparation step: the message is plain text.
                            builder.positiveButton = DialogButton.create(2132017838) { openAppSettings() }
                            builder.negativeButton = DialogButton.create(2132018128)
                            dialogManager.show(builder, false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
