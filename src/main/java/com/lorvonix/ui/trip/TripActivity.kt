/*
 * Hosts the trip flow in one fragment container and picks the first screen from the launching
 * intent's extras: offers, rating, restored session, end of trip and others. onCreate sets the
 * window so the activity can show over the lock screen and wake the display. initialize, and
 * onNewIntent for later intents, send the current intent through handleIntent, which uses
 * navigateTo or a view-model call. bindObservers wires view-model LiveData to the handlers that
 * open the rest of the screens.
 */
package com.lorvonix.ui.trip

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectView
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.EndTripUIModel
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.ui.deeplink.DeepLinkActivity
import com.lorvonix.ui.splash.SplashActivity
import app.binding.FragmentContainerBinding2
import app.deeplink.DeepLinkData
import app.trip.TripManager
import app.feedback2.LiveDataObserver
import app.preferences.LocalStorage
import app.overlay.OverlayPermissionChecker
import app.permission.PermissionResultCallback
import app.chart.ResultHandlerLambda
import app.chart.ActionHandlerLambda
import app.screen.ScreenCallback
import app.screen.CallNumberCallback
import events.EventObserver
import navigation2.FragmentContainer
import ui.base2.ScreenTracked
import app.trip3.BaseHiltActivity
import app.trip3.TripViewModel
import app.trip3.RestoreSessionFetch
import app.trip3.RestoreSessionApply
import app.trip3.RestoreSessionFailure
import app.endtrip.EndTripFragment
import app.trip.request.TripRequestFragment
import zenralix.ZenraLixFragment
import evnevo.EvneVoFragment
import app.extensions.execute
import app.extensions.getResultValue
import app.extensions.postSuccess
import app.extensions.resetAnimatorDurationScale
import javax.inject.Inject

@ScreenTracked
@AppConnectView(enabled = false)
@FragmentContainer(containerId = 2131362276)
class TripActivity : BaseHiltActivity<TripViewModel, FragmentContainerBinding2>() {

    override val viewModel: TripViewModel by viewModels()

    @Inject lateinit var tripManager: TripManager
    @Inject lateinit var snackBarProvider: LiveDataObserver
    @Inject lateinit var localStorage: LocalStorage

    @Inject
    lateinit var overlayPermissionChecker: OverlayPermissionChecker
    /**
     * Registered as a field initializer, so it runs at construction, before the activity starts,
     * which the Activity Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    override fun layoutId(): Int = R.layout.activity_trip

    /** Asks for the call permission; the answer arrives in PermissionResultCallback. */
    fun requestCallPermission() = activityResultLauncher.launch(Manifest.permission.CALL_PHONE)

    /**
     * Back does nothing once the view model reports the trip done. From the end-trip screen it
     * calls viewModel.restore() instead of popping that screen.
     */
    override fun onBackPressed() {
        if (viewModel.tripDone) return
        if (fragmentNavigator().currentFragment() is EndTripFragment) viewModel.restore() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // All window setup runs before super.onCreate, so it is in place before the base
        // activity's own creation work. From API 27 the activity methods replace the old flags;
        // API 28 also adds the legacy show-when-locked flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
        } else {
            // Below API 27 the deprecated flags do the same job, and the window type is set to
            // system alert.
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            @Suppress("DEPRECATION")
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }

        // Keyguard handling uses a separate version check. On API 26, for example, the legacy
        // flags above are used, but the keyguard is dismissed through KeyguardManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val km = this.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            if (km != null) km.requestDismissKeyguard(this, null)
        } else {
            @Suppress("DEPRECATION") window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        super.onCreate(savedInstanceState)
        resetAnimatorDurationScale()
    }


    /**
     * setIntent must run before handleIntent, because tripArgs is rebuilt from the activity's
     * current intent on each read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(intent)
            handleIntent(tripArgs)
        }
    }

    override fun onResume() {
        super.onResume()
        resetAnimatorDurationScale()
    }

    /**
     * A launch from recents skips the extras and starts SplashActivity in a new cleared task,
     * which replaces this one.
     */
    override fun initialize() {
        // Launched from recents: restart the app from the splash screen
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            startActivity(Intent(this, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }, null)
            return
        }

        // The activity finishes when handleIntent finds nothing to show.
        if (!handleIntent(tripArgs)) finish()

        val shouldUsInflateChatFragment = tripArgs.intent.getBooleanExtra("markAsRead", false)
        if (shouldUsInflateChatFragment) {
            viewModel.lastMessage = "0"
            viewModel.message.postSuccess("0")
        }

        // A DeepLinkData "route" extra is forwarded to DeepLinkActivity, which opens on top of the
        // trip screen.
        intent.getParcelableExtra<Parcelable>("route")
            ?.let { it as? DeepLinkData }
            ?.apply {
                val deepLink = Intent(this@TripActivity, DeepLinkActivity::class.java)
                deepLink.putExtra("route", this)
                startActivity(deepLink, null)
            }
    }

    /**
     * Observers are bound to this activity's lifecycle. The three Live streams and the call-number
     * stream carry one-shot events, wrapped in EventObserver.
     */
    override fun bindObservers() {
        super.bindObservers()
        viewModel.viewState.attach(this)
        viewModel.eventLog.register(this)
        viewModel.dialog.register(this)
        viewModel.lifecycleBinder.attach(this)
        snackBarProvider.observeLiveData(this, viewModel.driverStatusLive)
        viewModel.evneVoLive.observe(this, EventObserver(ResultHandlerLambda(this, 4)))
        viewModel.sytaViaLive.observe(this, EventObserver(ActionHandlerLambda(this, 5)))
        viewModel.endTripLive.observe(this, EventObserver(ScreenCallback(this, 7)))
        viewModel.callNumberLive.observe(this, EventObserver(CallNumberCallback(this, 5)))
    }

    // Opens the end-trip screen for a trip that ended without a soft-POS payment.
    fun showEndTrip(endTrip: EndTripUIModel, animation: TripNavigation.Animation) {
        openEndTrip(endTrip, EndPelneLinState.None)
    }

    /**
     * Both the trip and its soft-POS state go in the fragment arguments. The screen is added to
     * the back stack under "TRIP_END_TRIP".
     */
    private fun openEndTrip(activeTrip: EndTripUIModel?, pelneLinPayment: EndPelneLinState) {
        val args = bundleOf("activeTrip" to activeTrip, "ARG_END_SOFT_POS" to pelneLinPayment)
        navigateTo(destination = EndTripFragment(), "TRIP_END_TRIP", args, true)
    }

    /**
     * The when branches are checked in order and the first match wins. For example, an intent with
     * offerTrip=true and a zenraLix extra opens the offer screen. The method returns false only if
     * no extra applies and the next offer was not accepted.
     */
    private fun handleIntent(tripArgs: TripArgs): Boolean {
        with(tripArgs.intent) {
            val offerTrip = getBooleanExtra("offerTrip", false)

            val zenraLix = getParcelableExtra<Parcelable>("zenraLix") as? ZenraLixUIModel
            val restoredTrip = getParcelableExtra<Parcelable>("restoredTrip") as? SessionRestoreUIModel
            val evneVo = getParcelableExtra<Parcelable>("evneVo") as? EvneVoUIModel
            val isAcceptNextOffer = getBooleanExtra("nextTripOfferAccepted", false)
            // API 33 and up use the typed getter. Both branches treat a missing or wrong-typed
            // extra as EndPelneLinState.None.
            val pelneLinEndTrip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("endPelneLinPayment", EndPelneLinState::class.java) ?: EndPelneLinState.None
            } else {
                @Suppress("DEPRECATION")
                (getSerializableExtra("endPelneLinPayment") as? EndPelneLinState ?: EndPelneLinState.None)
            }

            when {
                pelneLinEndTrip != EndPelneLinState.None -> {
                    // The trip comes from the view model's last sytaVia result, or else from the
                    // "activeTrip" argument of the fragment tagged "TRIP_ONGOING". With neither,
                    // the activity finishes instead of showing an empty end screen.
                    val sytaVia = (viewModel.sytaViaLive.getResultValue() ?: supportFragmentManager.findFragmentByTag("TRIP_ONGOING")?.arguments?.getParcelable<Parcelable>("activeTrip")) as SytaViaUIModel?
                    if (sytaVia == null) {
                        finish()
                    } else {
                        openEndTrip(
                            EndTripUIModel(sytaVia.id, sytaVia.riderName, sytaVia.paymentType, null),
                            pelneLinEndTrip
                        )
                    }
                }
                (offerTrip)                    -> {
                    val offerList = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(
                            "argCachedOffers",
                            Parcelable::class.java
                        )
                        else                                                  -> getParcelableArrayListExtra<Parcelable>("argCachedOffers")
                    }
                    val args: Bundle = bundleOf("argCachedOffers" to offerList)

                    // A missing extra reads as -1. Only positive times are copied, so 0 or -1
                    // leave the key out of the arguments.
                    val firstShowedTime = tripArgs.intent.getLongExtra("argFirstOfferShowedTime", -1L)
                    if (firstShowedTime > 0) args.putLong("argFirstOfferShowedTime", firstShowedTime)
                    navigateTo(destination = TripRequestFragment(), "TRIP_REQUEST", args, true)
                }
                (zenraLix != null)             -> {
                    // The trip manager's state is set before the rating screen opens.
                    tripManager.setTripState(1)
                    val args: Bundle = bundleOf("zenraLix" to zenraLix)
                    navigateTo(destination = ZenraLixFragment(), "TRIP_RATE_TRIP", args, true)
                }
                (restoredTrip != null)         -> viewModel.restoreSession(restoredTrip, false, false)
                (evneVo != null)              -> {
                    val args: Bundle = bundleOf("activeTrip" to evneVo)
                    navigateTo(destination = EvneVoFragment(), "TRIP_EVNEVO", args, true)
                }
                (!isAcceptNextOffer)           -> return false
                else                           -> execute(
                    viewModel,
                    fetchAction = RestoreSessionFetch(viewModel, null),
                    applyAction = RestoreSessionApply(viewModel, fromNextOffer = true, null),
                    failAction = RestoreSessionFailure(viewModel, null)
                )
            }
            // Every branch except the not-accepted case reaches this line, including the one that
            // finishes the activity.
            return true
        }
    }

    /** Shows [destination] in the trip container under [tag] (the Java callbacks call it navigate). */
    fun navigateTo(destination: Fragment, tag: String?, args: Bundle?, addToBackStack: Boolean) =
        showFragment(destination, tag, args, addToBackStack)

    /**
     * Both names share one path: navigate calls navigateTo, which calls showFragment with the same
     * four arguments.
     */
    fun navigate(destination: Fragment, tag: String?, args: Bundle?, addToBackStack: Boolean) =
        navigateTo(destination, tag, args, addToBackStack)

    /** The container's navigator; currentFragment() is the screen on top. */
    fun fragmentNavigator(): TripFragmentNavigator = TripFragmentNavigator(navigator())

    /**
     * This is a thin wrapper, created fresh on each fragmentNavigator() call, so it keeps no state
     * of its own.
     */
    class TripFragmentNavigator(private val navigator: navigation2.Navigator) {
        fun currentFragment(): Fragment? = navigator.getCurrentFragment()
    }

    /**
     * The TripArgs value is rebuilt from the activity's intent on each read rather than cached. It
     * follows setIntent changes, and the extras are read again on each use.
     */
    val tripArgs: TripArgs get() = TripArgs(intent)

    companion object {
        const val INITIAL_VALUE = 0
    }
}
