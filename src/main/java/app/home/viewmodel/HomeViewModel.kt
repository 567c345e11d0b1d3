/*
 * Holds the state of the home screen and the actions behind it. It fetches offer preferences,
 * announcements, the demand grid, the monthly summary and the dynamic toolbar, follows the device
 * location, and drives the verification, agreement, session-restore and campaign dialogs. Results
 * reach the screen through LiveData fields, most of them wrapping Event values, and through
 * StateFlow and SharedFlow fields. Small helper classes in this package take the view model and
 * read or write its public and internal fields, so those fields are state shared with them. The
 * init block starts the loads and registers two listeners; onCleared removes one of them and
 * onDestroy the other.
 */
package app.home.viewmodel

import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.domain.model.MiriNiaStatus
import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel
import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel
import com.lorvonix.domain.model.uimodel.GridDTO
import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel
import com.lorvonix.domain.model.uimodel.MonthlySummaryCurrentUiModel
import com.lorvonix.domain.model.uimodel.MiriNiaDTO
import com.lorvonix.domain.model.uimodel.PagerItem
import com.lorvonix.domain.model.uimodel.StackCardUIModel
import com.lorvonix.domain.model.uimodel.TaxPopUpDTO
import com.lorvonix.domain.usecase.applypos.ApplyPosUseCase
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusUseCase
import com.lorvonix.domain.usecase.enablecommunicationpref.EnableCommunicationPrefUseCase
import com.lorvonix.domain.usecase.getcurrentmonthlysummary.GetCurrentMonthlySummaryUseCase
import com.lorvonix.domain.usecase.gethomeannouncementlist.GetHomeAnnouncementListUseCase
import com.lorvonix.domain.usecase.gethomedynamictoolbar.GetHomeDynamicToolbarUseCase
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.gridmap.GridMapUseCase
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase
import com.lorvonix.domain.usecase.jointieredcampaign.JoinAldaVikUseCase
import com.lorvonix.domain.usecase.logout.LogoutUseCase
import com.lorvonix.domain.usecase.markbioverification.MarkBioVerificationUseCase
import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase
import com.lorvonix.domain.usecase.mergeunavailablesessionrestore.MergeSessionRestoreUnavailableUseCase
import com.lorvonix.domain.usecase.offerpreferences.GetOfferPreferencesUseCase
import com.lorvonix.domain.usecase.readannouncement.MergeReadAnnouncementUseCase
import com.lorvonix.domain.usecase.sendotp.SendOTPUseCase
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedUseCase
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase
import com.lorvonix.domain.usecase.verificationsteps.GetVerificationFlowUseCase
import com.lorvonix.domain.usecase.verificationsteps.GetVerificationStepsUseCase
import com.yandex.mapkit.map.VisibleRegion
import app.analytics.EventTracker
import com.lorvonix.ui.announcement.list.AnnouncementsDataHandler
import bonus.flags.AldaVikDetail
import candidate.onboarding.CandidateFormState
import app.dialog2.DialogFactory
import app.dialog.button.DialogButton
import app.events.eventFlow
import app.extensions.executeUseCase
import app.extensions.liveDataOf
import extensions.orFalse
import app.extensions.postEvent
import app.extensions.postUnitEvent
import app.extensions.formatPriceWithCurrency
import app.extensions.toGeoLocation
import result.ApiResult
import bonus.flags.BonusFlagSource as AvailabilityTrigger
import app.cyrovan.TripPreferencesWarningParams
import app.home.model.GridHint
import app.home.model.HomeEvent
import app.home.state.MiriNiaBadgeState
import app.home.state.SmartRouteBadgeState
import events.Event
import app.location2.LocationProviderImpl as DeviceLocationProvider
import app.location.GeoLocation
import app.location2.LocationProvider
import app.location2.LatLon
import app.manager.ReachabilityManager
import app.manager.SessionManager2
import app.map.GridGeometry
import widget.map.GridRenderParams as MapCameraState
import app.notification.NotificationModel
import app.notification.NotificationOperator
import app.overlay.OverlayPermissionChecker
import app.feedback2.ResourceProvider as AppResourceProvider
import app.resources.ResourceProvider
import app.theme.ThemeOperator
import app.analytics5.AnalyticsHolder
import app.trip.TripManager
import app.trip.TripReadyObservable
import app.verification.VerificationStatus
import app.verification.VerificationStickyState
import app.viewmodel2.BaseScreenViewModel
import app.viewmodel2.DefaultErrorMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class HomeViewModel(
    resources: AppResourceProvider,
    val tripManager: TripManager,
    private val themeOperator: ThemeOperator,
    @JvmField val sessionManager: SessionManager2,
    locationProvider: DeviceLocationProvider,
    private val gridMapUseCase: GridMapUseCase,
    private val notificationOperator: NotificationOperator,
    private val announcementsDataHandler: AnnouncementsDataHandler,
    private val getHomeAnnouncementListUseCase: GetHomeAnnouncementListUseCase,
    val mergeReadAnnouncementUseCase: MergeReadAnnouncementUseCase,
    val checkPosStatusUseCase: CheckPosStatusUseCase,
    val overlayPermissionChecker: OverlayPermissionChecker,
    val smartRouteFinishedUseCase: SmartRouteFinishedUseCase,
    val mergeSessionRestoreAvailableUseCase: MergeSessionRestoreAvailableUseCase,
    val mergeSessionRestoreUnavailableUseCase: MergeSessionRestoreUnavailableUseCase,
    val enableCommunicationPrefUseCase: EnableCommunicationPrefUseCase,
    val incomingUpdateUseCase: IncomingUpdateUseCase,
    val getProfileUseCase: GetProfileUseCase,
    val sendOtpUseCase: SendOTPUseCase,
    val applyPosUseCase: ApplyPosUseCase,
    @JvmField val analytics: EventTracker,
    private val analyticsHolder: AnalyticsHolder,
    private val reachabilityManager: ReachabilityManager,
    private val options: CandidateFormState,
    private val updateAgreementChoiceUseCase: UpdateAgreementChoiceUseCase,
    val logoutUseCase: LogoutUseCase,
    private val getHomeDynamicToolbarUseCase: GetHomeDynamicToolbarUseCase,
    val getCurrentMonthlySummaryUseCase: GetCurrentMonthlySummaryUseCase,
    val joinAldaVikUseCase: JoinAldaVikUseCase,
    val getVerificationFlowUseCase: GetVerificationFlowUseCase,
    val markBioVerificationUseCase: MarkBioVerificationUseCase,
    val getVerificationStepsUseCase: GetVerificationStepsUseCase,
    val getOfferPreferencesUseCase: GetOfferPreferencesUseCase,
) : BaseScreenViewModel(), AnnouncementsDataHandler.Listener {

    // Set from the grid response's hasBonusGrid on each successful getGridMap run; a failed run
    // leaves the last value.
    var gridMapEnabled = false
    // Cleared to null each time getGridMap receives a new grid list.
    var currentGrid: GridDTO? = null
    // The running grid fetch and its wait. getGridMap cancels it before anything else, so this
    // field holds at most one such job, and a cancelled wait never posts gridMapRefresh.
    var gridMapJob: Job? = null
    @JvmField var pendingJob: Job? = null
    // The running MiriNia countdown, if any. fetchOfferPreferences cancels and nulls it on the
    // ACTIVE, CLOSE and DISABLED statuses and replaces it on IN_USE.
    var miriNiaTimer: ZonePreferenceCountdownTimer? = null

    // Exposed under the ResourceProvider type so helper classes and the countdown timer can format
    // strings; the assignment compiles only because the constructor's provider is a
    // ResourceProvider.
    @JvmField val resources: ResourceProvider = resources
    // The same provider seen through the LocationProvider type. Inside the init block the name
    // resolves to the constructor parameter instead, because Kotlin gives constructor parameters
    // precedence there.
    private val locationProvider: LocationProvider = locationProvider

    // Kept as one instance so that onDestroy removes exactly the listener that init added.
    private val sessionListener = HomeToolbarSessionListener(this)

    // Public and mutable because HomeToolbarSessionListener writes session data into it;
    // refreshDynamicToolbar then overwrites it with the fetched model. Screens read it through
    // dynamicToolbarFlow.
    val dynamicToolbarState = MutableStateFlow(HomeDynamicToolbarUiModel())
    val dynamicToolbarFlow: StateFlow<HomeDynamicToolbarUiModel> = dynamicToolbarState.asStateFlow()

    // No replay and no extra buffer: an event emitted while nothing collects is dropped, and with
    // a collector, emit suspends until the event is taken. For this reason openCampaignDetail
    // emits from a launched coroutine.
    private val _aldaVikJoinEventFlow = MutableSharedFlow<HomeEvent>()
    val aldaVikJoinEventFlow: SharedFlow<HomeEvent> = _aldaVikJoinEventFlow.asSharedFlow()

    // moveMapTo sets mapUpdates with a whole camera state, while mapLocations follows the location
    // subscription started in init.
    @JvmField val mapUpdates = ObservableField<MapCameraState>()
    @JvmField val mapLocations = ObservableField<LatLon>()
    @JvmField val hasAnnouncements = ObservableBoolean(false)
    // The trip manager's own notifier object, not a separate state held here.
    @JvmField val isReady: TripReadyObservable = tripManager.notifier
    // Cleared by ScreenInteractionListener when the user drags the map. moveMapTo sets it only
    // when it is given a non-null value.
    @JvmField var followLocation = true

    // Stays null until the first successful announcement fetch. getAnnouncements treats null and
    // an empty list alike as not loaded.
    private val _announcements = liveDataOf<List<StackCardUIModel>>(null)
    val announcements: LiveData<List<StackCardUIModel>> = _announcements

    private val _agreementsChecked = liveDataOf<Event<Boolean>>(null)
    val agreementsChecked: LiveData<Event<Boolean>> = _agreementsChecked

    private val _gridList = liveDataOf<Event<List<GridDTO>>>(null)
    val gridList: LiveData<Event<List<GridDTO>>> = _gridList

    internal val _showOverlayPermission = liveDataOf<Event<Boolean>>(null)
    val showOverlayPermission: LiveData<Event<Boolean>> = _showOverlayPermission

    private val _gridMapRefresh = liveDataOf<Event<Boolean>>(null)
    val gridMapRefresh: LiveData<Event<Boolean>> = _gridMapRefresh

    internal val _showPelneLin = liveDataOf<Event<Boolean>>(null)
    val showPelneLin: LiveData<Event<Boolean>> = _showPelneLin

    private val _smartRouteFinished = liveDataOf<Event<Boolean>>(null)
    val smartRouteFinished: LiveData<Event<Boolean>> = _smartRouteFinished

    // Public and mutable because MonthlySummaryStatusHandler sets it with the result of the
    // MonthlySummaryStatusRequest started in init.
    val monthlySummaryMutable = liveDataOf<MonthlySummaryCurrentUiModel>(null)
    @JvmField val monthlySummary: LiveData<MonthlySummaryCurrentUiModel> = monthlySummaryMutable

    // The id of the current monthly summary the driver tapped on the home card.
    @JvmField val campaignMessageMutable = liveDataOf<Event<String>>(null)

    private val _openDeeplink = liveDataOf<Event<String>>(null)
    val openDeeplink: LiveData<Event<String>> = _openDeeplink

    private val _showSessionRestore = liveDataOf<Event<Boolean>>(null)
    val showSessionRestore: LiveData<Event<Boolean>> = _showSessionRestore

    // Posted true when a verification error carries the bio_ban_active code.
    internal val _logout = liveDataOf<Event<Boolean>>(null)
    val logout: LiveData<Event<Boolean>> = _logout

    internal val smartRouteMutable = liveDataOf<Event<CheckSmartRouteUIModel>>(null)
    val smartRoute: LiveData<Event<CheckSmartRouteUIModel>> = smartRouteMutable
    // An available smart route: the destination search opens to create one.
    internal val dialogFlagMutable = liveDataOf<Event<Boolean>>(null)

    private val _selectTab = liveDataOf<Event<Int>>(null)
    val selectTab: LiveData<Event<Int>> = _selectTab

    private val _incomingUpdate = liveDataOf<Event<Boolean>>(null)
    val incomingUpdate: LiveData<Event<Boolean>> = _incomingUpdate

    private val _showMessage = liveDataOf<Event<String>>(null)
    val showMessage: LiveData<Event<String>> = _showMessage

    private val _openVerification = liveDataOf<Event<Boolean>>(null)
    // Posted true for the reference_photo_required error and from the positive button of the bio
    // verification popup.
    val openVerification: LiveData<Event<Boolean>> = _openVerification

    internal val _openPosApplication = liveDataOf<Event<Boolean>>(null)
    val openPosApplication: LiveData<Event<Boolean>> = _openPosApplication

    // The soft-POS is usable: the card payment opens from home (true when the driver is available).
    internal val _openPosPayment = liveDataOf<Event<Boolean>>(null)
    val openPosPayment: LiveData<Event<Boolean>> = _openPosPayment

    private val _openNotificationSettings = liveDataOf<Event<Unit>>(null)
    val openNotificationSettings: LiveData<Event<Unit>> = _openNotificationSettings

    // Posted IDLE once, at the end of init, whether or not a profile exists.
    internal val _verificationStatus = liveDataOf<Event<VerificationStatus>>(null)
    val verificationStatus: LiveData<Event<VerificationStatus>> = _verificationStatus

    // Starts Hidden. checkVerificationNeeded moves it to Required on an active bio ban or to
    // InProgress while verification runs, and does so only when the configured message text
    // exists.
    private val _verificationStickyFlow = MutableStateFlow<VerificationStickyState>(VerificationStickyState.Hidden)
    val verificationStickyFlow: StateFlow<VerificationStickyState> = _verificationStickyFlow.asStateFlow()

    // Emits true for the bio_verification_required error and each time checkVerificationNeeded
    // shows the bio verification popup.
    private val _verificationPopupFlow = eventFlow<Boolean>()
    val verificationPopupFlow: SharedFlow<Boolean> = _verificationPopupFlow.asSharedFlow()

    // Posted by checkVerificationNeeded when the profile's control reports neither a ban nor a
    // verification in progress.
    private val _verificationPassed = liveDataOf<Event<Unit>>(null)
    val verificationPassed: LiveData<Event<Unit>> = _verificationPassed

    internal val _openWebPage = liveDataOf<Event<String>>(null)
    val openWebPage: LiveData<Event<String>> = _openWebPage

    private val _showTaxPopUp = liveDataOf<Event<TaxPopUpDTO>>(null)
    val showTaxPopUp: LiveData<Event<TaxPopUpDTO>> = _showTaxPopUp

    private val _showAldaVik = liveDataOf<Event<AldaVikDetail>>(null)
    val showAldaVik: LiveData<Event<AldaVikDetail>> = _showAldaVik

    internal val _showMiriNia = liveDataOf<Event<MiriNiaDTO>>(null)
    val showMiriNia: LiveData<Event<MiriNiaDTO>> = _showMiriNia

    // Starts Hidden and is replaced on each successful fetchOfferPreferences. A failed fetch
    // leaves the last badge in place.
    private val _smartRouteBadge = liveDataOf<SmartRouteBadgeState>(SmartRouteBadgeState.Hidden)
    val smartRouteBadge: LiveData<SmartRouteBadgeState> = _smartRouteBadge

    // Starts Unavailable. fetchOfferPreferences sets it to Available, InUse or back to Unavailable
    // from the MiriNia status.
    private val _miriNiaBadge = liveDataOf<MiriNiaBadgeState>(MiriNiaBadgeState.Unavailable)
    val miriNiaBadge: LiveData<MiriNiaBadgeState> = _miriNiaBadge

    // Posted only for the ACTIVE, CLOSE, DISABLED and IN_USE statuses, and true only for ACTIVE.
    private val _miriNiaEnabled = liveDataOf<Event<Boolean>>(null)
    val miriNiaEnabled: LiveData<Event<Boolean>> = _miriNiaEnabled

    // ZonePreferenceCountdownTimer posts its formatted remaining-time text here on each tick that
    // has at least a minute left.
    val errorMessageMutable = liveDataOf<Event<String>>(null)
    val errorMessage: LiveData<Event<String>> = errorMessageMutable

    // Timespan of the OTP sent for the soft-POS application, in the OTP response's unit.
    val otpTimespanMutable = liveDataOf<Event<Int>>(null)
    val otpTimespan: LiveData<Event<Int>> = otpTimespanMutable

    // The region choice warning (Cyrovan) shown when the choice is closed or disabled.
    val chooserMutable = liveDataOf<Event<TripPreferencesWarningParams>>(null)

    // True when a camera move starts, false when the camera stops.
    val cameraMovingMutable = liveDataOf<Event<Boolean>>(null)
    // Set to true by the home screen's confirm button.
    @JvmField val confirmMutable = liveDataOf<Boolean>(null)

    // The camera listener handed out for this screen. On a gesture move it clears followLocation,
    // and it posts true to cameraMovingMutable on each move start and false when the camera stops.
    @JvmField val offerCallback = ScreenInteractionListener(this)

    // Runs once per view model. It starts the home loads and registers the session and
    // announcement listeners. Only when the session already holds a profile does it consider the
    // tax, contact-permission or agreement, and session-restore dialogs. IDLE is posted to
    // verificationStatus last in every case.
    init {
        viewModelScope.launch {
            fetchOfferPreferences()
        }
        // The home cards and the demand grid load with the screen, as in the home model's twin (ui/home).
        getAnnouncements(true)
        getGridMap()
        // The current monthly summary card (shown while unseen) loads with the screen too.
        executeUseCase(call = { MonthlySummaryStatusRequest(this@HomeViewModel)() }, onSuccess = { MonthlySummaryStatusHandler(it, this@HomeViewModel)() })
        // The second part of each emitted pair is ignored and each location goes to mapLocations.
        // The collection ends when viewModelScope is cancelled.
        locationProvider.subscribe(5000L).onEach { (location, _) ->
            mapLocations.set(location)
        }.launchIn(viewModelScope)
        // This first call fetches nothing when the session is not logged in, so the default
        // toolbar model stays.
        viewModelScope.launch {
            refreshDynamicToolbar()
        }
        // Backend pushes (incomingUpdate): announcements, loyalty/priority and bio verification refresh the home.
        viewModelScope.launch { observeIncomingUpdate() }
        // Removed again in onDestroy. Until then every session change can rewrite the toolbar
        // state.
        sessionManager.addSessionListener(sessionListener)
        // Registered here and removed in onCleared, so onAnnouncementsChanged can refetch while
        // the view model lives.
        announcementsDataHandler.listeners.add(this)
        val profile = sessionManager.profile
        if (profile != null) {
            // The profile asks for the driver's tax-payer status (TaxPayerStatusDialog).
            if (profile.showTaxPopUp) _showTaxPopUp.postEvent(profile.taxPopUp)
            // The contact-permission dialog and the agreement dialog exclude each other here. When
            // the profile asks for contact permission, no agreement is offered and
            // agreementsChecked is not posted in this pass. The driver's choice is sent as it is,
            // true or false, and the result is ignored.
            if (profile.askContactPermission) {
                showCommunicationPreferenceDialog { accepted ->
                    executeUseCase(
                        call = { enableCommunicationPrefUseCase(accepted) },
                        onSuccess = { }
                    )
                }
            } else {
                // Only the first agreement is offered. acceptAgreement later reads the same first
                // entry to get the id it accepts.
                val agreement = profile.agreements?.firstOrNull()
                if (agreement != null) {
                    val title = resources.getString(2132017255)
                    val content = agreement.title
                    val isMandatory = agreement.required
                    val buttonText = resources.getString(2132018116)
                    // The agreement page follows the app theme: dark mode picks darkUrl, otherwise
                    // lightUrl.
                    val url = if (ThemeOperator.isDarkModeSelected()) agreement.darkUrl else agreement.lightUrl
                    val agreementId = agreement.id
                    // The answer comes back under the agreement_result key with the agreement id
                    // attached as an extra. The agreement's required flag is passed as the
                    // dialog's mandatory flag.
                    showAgreementDialog(
                        "agreement_result", title, content, url, buttonText, isMandatory,
                        extras = *arrayOf("agreementId" to agreementId)
                    )
                } else {
                    // With no agreement to show, the screen is told at once that agreements are
                    // checked.
                    _agreementsChecked.postEvent(true)
                }
            }
            // Checked independently of the agreement path, so this session-restore dialog can come
            // in the same pass as the agreement or contact dialog. It is built non-cancelable with
            // outside touch off. The positive button posts true and the negative button posts
            // false to showSessionRestore.
            if (tripManager.hasActiveTrip()) {
                val dialogHost = dialogManager
                val builder = DialogFactory.DialogBuilder()
                builder.cancelable = false
                builder.outsideTouch = false
                builder.title = resources.getString(2132017367)
                builder.text = resources.getString(2132017362)
                builder.positiveButton = DialogButton.fromRes(2132018142) { _showSessionRestore.postEvent(true) }
                builder.negativeButton = DialogButton.fromRes(2132018129) { _showSessionRestore.postEvent(false) }
                dialogHost.show(builder)
            }
        }
        _verificationStatus.postEvent(VerificationStatus.IDLE)
    }

    // Assigned only after the init block has run, because Kotlin runs property initializers and
    // init blocks in declaration order; code in init cannot use it.
    @JvmField val lifecycleListener = HomeAvailabilityListener(this)

    // Takes extra steps for three error codes and then passes every error, matched or not, to
    // handleError. For example, bio_ban_active posts logout and the error still goes to
    // handleError, while an unknown code reaches only handleError.
    fun handleVerificationError(error: ApiResult.Error) {
        when (error.error.errorCode) {
            "bio_verification_required" -> {
                analytics.logEvent("BioVerificationRequiredErrorCodeReceived", emptyMap())
                viewModelScope.launch { _verificationPopupFlow.emit(true) }
            }
            "reference_photo_required" -> {
                analytics.logEvent("ReferencePhotoErrorCodeReceived", emptyMap())
                viewModelScope.launch { _openVerification.postEvent(true) }
            }
            "bio_ban_active" -> {
                viewModelScope.launch { _logout.postEvent(true) }
            }
        }
        handleError(error, resources, DefaultErrorMessage())
    }

    // A SYSTEM trigger while offline completes at once without a request. A user trigger is always
    // sent. On error, callback is never called, and the error goes through
    // handleVerificationError.
    fun acceptOfferAvailable(source: AvailabilityTrigger, callback: () -> Unit) {
        // System triggered changes are skipped while offline
        if (source == AvailabilityTrigger.SYSTEM && !reachabilityManager.isConnected()) {
            // An offline SYSTEM trigger reports success to the caller without any request or
            // analytics event.
            callback()
        } else {
            // The event is logged before the request, so it is recorded even when the request
            // later fails.
            analytics.logEvent("OfferAcceptance", mapOf("status" to "available", "trigger" to source.label))
            executeUseCase(
                call = { mergeSessionRestoreAvailableUseCase.execute(source) },
                onSuccess = { callback() },
                onError = { handleVerificationError(it) }
            )
        }
    }

    // Same rules as acceptOfferAvailable, but marks the driver busy.
    fun acceptOfferBusy(source: AvailabilityTrigger, callback: () -> Unit) {
        // System triggered changes are skipped while offline
        if (source == AvailabilityTrigger.SYSTEM && !reachabilityManager.isConnected()) {
            callback()
        } else {
            analytics.logEvent("OfferAcceptance", mapOf("status" to "busy", "trigger" to source.label))
            executeUseCase(
                call = { mergeSessionRestoreUnavailableUseCase.execute(source) },
                onSuccess = { callback() },
                onError = { handleVerificationError(it) }
            )
        }
    }

    // Builds the verification warning from options. It uses the bioVerificationFlow texts by
    // default and replaces them with the referencePhotoFlow texts when the session is not a face
    // match. Any missing text becomes an empty string. The positive button posts openVerification
    // true, and the negative button's action is empty.
    fun showBioVerificationPopup() {
        var title = options.bioVerification?.bioVerificationFlow?.warnPopUp?.title.orEmpty()
        var message = options.bioVerification?.bioVerificationFlow?.warnPopUp?.description.orEmpty()
        var positiveText = options.bioVerification?.bioVerificationFlow?.warnPopUp?.buttonOne?.text.orEmpty()
        var negativeText = options.bioVerification?.bioVerificationFlow?.warnPopUp?.buttonTwo?.text.orEmpty()
        if (!sessionManager.isFaceMatch()) {
            title = options.bioVerification?.referencePhotoFlow?.warnPopUp?.title.orEmpty()
            message = options.bioVerification?.referencePhotoFlow?.warnPopUp?.description.orEmpty()
            positiveText = options.bioVerification?.referencePhotoFlow?.warnPopUp?.buttonOne?.text.orEmpty()
            negativeText = options.bioVerification?.referencePhotoFlow?.warnPopUp?.buttonTwo?.text.orEmpty()
        }
        // The view event is logged only on the face-match path.
        if (sessionManager.isFaceMatch()) {
            analytics.logEvent("BiologinFaceMatchPopUpForcePopUpViewed", emptyMap())
        }
        val dialogHost = dialogManager
        val builder = DialogFactory.DialogBuilder()
        builder.cancelable = false
        builder.outsideTouch = false
        builder.iconRes = R.drawable.ic_info
        builder.title = title
        builder.text = message
        builder.positiveButton = DialogButton.fromText(positiveText) { _openVerification.postEvent(true) }
        builder.negativeButton = DialogButton.fromText(negativeText) { }
        dialogHost.show(builder, false)
    }

    // Accepts the first agreement of the cached profile, the same one init offered. With no
    // profile or no agreement it does nothing, and both success and error are ignored.
    fun acceptAgreement() {
        val agreementId = sessionManager.profile?.agreements?.firstOrNull()?.id
        if (agreementId != null) {
            val model = UpdateAgreementChoiceParamModel(agreementId, AgreementAcceptTypeParamModel.ACCEPTED)
            executeUseCase(
                call = { updateAgreementChoiceUseCase.execute(model) },
                onSuccess = { },
                onError = { }
            )
        }
    }

    // Checks the cached profile's verification control in priority order: an active bio ban first,
    // then in progress with a popup requested, then in progress alone, and otherwise passed.
    // Without a profile or a control nothing is posted. For example, when the ban and in-progress
    // flags are both true, it logs the warning-viewed event, emits Required and shows no popup.
    fun checkVerificationNeeded() {
        val profile = sessionManager.profile
        if (profile != null) {
            val control = profile.bioVerificationControl
            if (control != null) {
                // This logging runs for every in-progress control, independent of the branch taken
                // below.
                if (control.isInProgress) {
                    if (sessionManager.isFaceMatch()) {
                        analytics.logEvent("BiologinFaceMatchWarningViewed", emptyMap())
                    } else {
                        analytics.logEvent("BiologinFaceRecognitionWarningViewed", emptyMap())
                    }
                }
                if (control.isBioBanActive) {
                    viewModelScope.launch {
                        val message = options.bioVerification?.bioVerificationFlow?.errorStickyMessage?.text
                        if (message != null) {
                            // When the configured error text is missing, no sticky state is
                            // emitted and the previous one stays.
                            _verificationStickyFlow.emit(VerificationStickyState.Required(message))
                        }
                    }
                } else if (control.isInProgress && control.showPopUp) {
                    analytics.logEvent("CheckVerificationInProgressShowPopUp", emptyMap())
                    viewModelScope.launch {
                        val message = if (sessionManager.isFaceMatch()) {
                            options.bioVerification?.bioVerificationFlow?.infoStickyMessage?.text
                        } else {
                            options.bioVerification?.referencePhotoFlow?.infoStickyMessage?.text
                        }
                        if (message != null) {
                            _verificationStickyFlow.emit(VerificationStickyState.InProgress(message))
                        }
                        // During an active trip only the sticky message appears; the popup and the
                        // popup-flow event are skipped.
                        if (!tripManager.hasActiveTrip()) {
                            showBioVerificationPopup()
                            _verificationPopupFlow.emit(true)
                        }
                    }
                } else if (control.isInProgress) {
                    analytics.logEvent("CheckVerificationInProgress", emptyMap())
                    viewModelScope.launch {
                        val message = if (sessionManager.isFaceMatch()) {
                            options.bioVerification?.bioVerificationFlow?.infoStickyMessage?.text
                        } else {
                            options.bioVerification?.referencePhotoFlow?.infoStickyMessage?.text
                        }
                        if (message != null) {
                            _verificationStickyFlow.emit(VerificationStickyState.InProgress(message))
                        }
                        if (control.showPopUp && !tripManager.hasActiveTrip()) {
                            showBioVerificationPopup()
                            _verificationPopupFlow.emit(true)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        // Reached when there is neither a ban nor a verification in progress.
                        _verificationPassed.postUnitEvent()
                    }
                }
            }
        }
    }

    // Refreshes both home badges from one preferences request. The MiriNia status decides the
    // badge, the enabled event and the countdown. Errors go to handleError and change no badge.
    fun fetchOfferPreferences() {
        executeUseCase(
            call = { getOfferPreferencesUseCase(Unit) },
            onSuccess = { preferences ->
                val smartRoute = preferences.smartRoute
                if (smartRoute.visibility) {
                    // Example: a remainingCount of 3 gives Visible(true, "3"), and a
                    // remainingCount of 0 gives Visible(false, "0"), so the badge still shows but
                    // is marked as having none left.
                    val hasRemaining = smartRoute.remainingCount > 0
                    val remainingText = smartRoute.remainingCount.toString()
                    _smartRouteBadge.postValue(SmartRouteBadgeState.Visible(hasRemaining, remainingText))
                } else {
                    _smartRouteBadge.postValue(SmartRouteBadgeState.Hidden)
                }
                val miriNia = preferences.miriNia
                when (miriNia.status) {
                    MiriNiaStatus.ACTIVE,
                    MiriNiaStatus.CLOSE,
                    MiriNiaStatus.DISABLED -> {
                        // These three statuses share one path: the badge shows the count and
                        // whether MiriNia is active, and any running countdown is cancelled and
                        // dropped.
                        val hasRemaining = miriNia.count > 0
                        _miriNiaEnabled.postEvent((miriNia.status == MiriNiaStatus.ACTIVE))
                        val remainingText = miriNia.count.toString()
                        val isActive = (miriNia.status == MiriNiaStatus.ACTIVE)
                        _miriNiaBadge.postValue(MiriNiaBadgeState.Available(remainingText, hasRemaining, isActive))
                        miriNiaTimer?.cancel()
                        miriNiaTimer = null
                    }
                    MiriNiaStatus.IN_USE -> {
                        // toMinutes truncates: 179999 ms left gives 2 minutes in the badge text,
                        // not 3.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(miriNia.remainingMilliSeconds)
                        _miriNiaEnabled.postEvent(false)
                        val text = resources.getString(2132017604, minutes)
                        _miriNiaBadge.postValue(MiriNiaBadgeState.InUse(text))
                        val remainingTime = miriNia.remainingMilliSeconds
                        // The old countdown is cancelled before a new one starts, so at most one
                        // MiriNiaTimer runs at a time.
                        miriNiaTimer?.cancel()
                        miriNiaTimer = null
                        // Counts down the remaining milliseconds with one tick per minute. Each
                        // tick posts the remaining time, and the end of the timer refetches these
                        // preferences.
                        val timer = ZonePreferenceCountdownTimer(remainingTime, this, TimeUnit.MINUTES.toMillis(1L))
                        miriNiaTimer = timer
                        timer.start()
                    }
                    // Only the badge changes here. miriNiaEnabled and any running timer are
                    // left as they were.
                    MiriNiaStatus.FEATURE_NOT_AVAILABLE -> {
                        _miriNiaBadge.postValue(MiriNiaBadgeState.Unavailable)
                    }
                }
            },
            onError = { error ->
                handleError(error, resources, DefaultErrorMessage())
            },
        )
    }

    // With skipIfLoaded true, only a non-empty list stops the fetch; a null or empty list is
    // fetched again. On success the list and hasAnnouncements change together, so hasAnnouncements
    // is false for an empty result.
    fun getAnnouncements(skipIfLoaded: Boolean) {
        if (skipIfLoaded) {
            val current = announcements.value
            if (current != null && current.isNotEmpty()) {
                return
            }
        }
        executeUseCase(
            call = { getHomeAnnouncementListUseCase(Unit) },
            onSuccess = { result ->
                _announcements.value = result.stackCardList
                hasAnnouncements.set(result.stackCardList.isNotEmpty())
            },
        )
    }

    // Fetches the demand grid for the profile's region and schedules the next refresh. The
    // previous job is cancelled first, even when there is no region or no login, so those cases
    // also stop a pending refresh. Each run ends by posting gridMapRefresh true: after refreshTime
    // on a refreshing success, at once on a success without refresh, and after 60000 ms on
    // failure.
    fun getGridMap() {
        val region = sessionManager.profile?.region
        gridMapJob?.cancel(null)
        if (region != null) {
            if (sessionManager.isLoggedIn()) {
                gridMapJob = viewModelScope.launch {
                    val result = gridMapUseCase.demandGridMap(region.code)
                    if (result is ApiResult.Success) {
                        currentGrid = null
                        val gridMap = result.data
                        gridMapEnabled = gridMap.hasBonusGrid
                        _gridList.postEvent(gridMap.grids)
                        if (gridMap.isRefresh) {
                            // refreshTime is passed to delay, which reads it as milliseconds.
                            delay(gridMap.refreshTime)
                        }
                    } else {
                        // Retry after a minute when the request fails
                        delay(60000L)
                    }
                    _gridMapRefresh.postEvent(true)
                }
            }
        }
    }

    // Suspends for as long as the notification stream is collected and hands each item to
    // onNotification. The caller's coroutine decides when this stops.
    suspend fun observeNotifications(onNotification: (NotificationModel) -> Unit) {
        notificationOperator.notifications.collect { notification ->
            onNotification(notification)
        }
    }

    // Loyalty and multi-campaign pager clicks are posted here (see onLoyaltyClicked,
    // onMultiCampaignClicked).
    val campaignEvents = MutableSharedFlow<AldaVikDetail>(extraBufferCapacity = 1)

    // Logs only the runtime simple class name of the pager item, not its content.
    fun trackDynamicToolbarCampaignItemShownEvent(item: PagerItem) {
        analytics.logEvent("DynamicToolbarItemShown", mapOf("item" to item.javaClass.simpleName))
    }

    // Wraps the suspending onLoyaltyClicked in viewModelScope so that non-suspending callers can
    // trigger it. multiCampaignClicked below does the same for onMultiCampaignClicked.
    fun loyaltyClicked() {
        viewModelScope.launch { onLoyaltyClicked() }
    }

    fun multiCampaignClicked() {
        viewModelScope.launch { onMultiCampaignClicked() }
    }

    // A campaign the driver may join is joined first, and its detail opens on success; any other
    // opens its detail directly.
    fun onSingleCampaignClicked(campaignId: String?, joinable: Boolean) {
        // A null campaign id is ignored.
        if (campaignId == null) return
        if (!joinable) {
            openCampaignDetail(campaignId, fromHome = true)
            return
        }
        // Joining goes through the join use case. Success and error are handed to the
        // single-campaign coroutine functions.
        executeUseCase(
            call = { joinAldaVikUseCase.executeApi(campaignId) },
            onSuccess = { singleCampaignSuccessCoroutine(this, campaignId) },
            onError = { singleCampaignErrorCoroutine(it, this) }
        )
    }

    // Unlike onSingleCampaignClicked, it never joins; a non-null id opens the detail straight
    // away.
    fun onActiveCampaignClicked(campaignId: String?) {
        if (campaignId != null) openCampaignDetail(campaignId, fromHome = true)
    }

    // Soft-POS application after the OTP validation.
    fun applyPos() {
        // On success, ApplySuccessHandler shows the info dialog; on failure, ApplyErrorHandler
        // passes the error to showError.
        executeUseCase(
            call = { ApplyPosRequest(this)() },
            onSuccess = { ApplySuccessHandler(this)() },
            onError = { ApplyErrorHandler(it, this)() }
        )
    }

    // Dismisses the shown alert after its timeout.
    fun dismissAlertLater(): Job = viewModelScope.launch { DismissTimerAction(this@HomeViewModel)() }

    // Emitted from a launched coroutine because emit on this unbuffered flow suspends while a
    // collector takes the event. With no collector the event is dropped.
    fun openCampaignDetail(campaignId: String, fromHome: Boolean) {
        viewModelScope.launch {
            _aldaVikJoinEventFlow.emit(HomeEvent.OpenCampaignDetail(campaignId, fromHome))
        }
    }

    // Only a logged-in session fetches. On success the whole toolbar state is replaced by the
    // fetched model; otherwise the current state stays.
    fun refreshDynamicToolbar() {
        if (!sessionManager.isLoggedIn()) {
            return
        }
        executeUseCase(
            call = { getHomeDynamicToolbarUseCase(Unit) },
            onSuccess = { toolbar ->
                dynamicToolbarState.update { toolbar }
            },
        )
    }

    // Logs nothing without a profile. A null driver id is sent as an empty string, and the flag
    // and the timestamp are sent as strings.
    fun logPelneLinVisibility(visible: Boolean) {
        val profile = sessionManager.profile
        if (profile != null) {
            val params = mapOf(
                "driver_id" to profile.driver.id.orEmpty(),
                "visible" to visible.toString(),
                "device_model" to Build.MODEL,
                "device_brand" to Build.MANUFACTURER,
                "timestamp" to System.currentTimeMillis().toString()
            )
            analytics.logEvent("PelneLinVisibility", params)
        }
    }

    // A null location is ignored entirely, and followLocation keeps its value. A null
    // followLocation keeps the current value, while true or false replaces it before the new
    // camera state is published.
    fun moveMapTo(location: GeoLocation?, followLocation: Boolean?, animate: Boolean) {
        if (location == null) {
            return
        }
        if (followLocation != null) {
            this.followLocation = followLocation
        }
        // Each call publishes a fresh camera state object, with fixed values apart from the
        // location and animate.
        mapUpdates.set(MapCameraState(location, 14.0f, animate, 0.0f, emptyList(), false))
    }

    // A change in the shared announcements forces a refetch even when they are already loaded.
    override fun onAnnouncementsChanged() {
        getAnnouncements(false)
    }

    /**
     * The enlightenment-updated popup: OK reports false and detail reports true to [onResult].
     */
    fun showConfirmDialog(onResult: (Boolean) -> Unit) {
        // The user can close this dialog, cancel it or dismiss it by touching outside, and the
        // icon follows dark mode.
        val builder = DialogFactory.DialogBuilder()
        builder.cancelable = true
        builder.closable = true
        builder.outsideTouch = true
        builder.iconRes = if (ThemeOperator.isDarkModeSelected()) R.drawable.ic_warning_dark else R.drawable.ic_warning
        builder.title = resources.getString(R.string.enlightenment_updated_popup_title)
        builder.text = resources.getString(R.string.enlightenment_updated_popup_description)
        builder.positiveButton = DialogButton.fromRes(R.string.text_ok) { onResult(false) }
        builder.negativeButton = DialogButton.fromRes(R.string.text_detail) { onResult(true) }
        dialogManager.show(builder, false)
    }

    fun showCommunicationPreferenceDialog(onResult: (Boolean) -> Unit) {
        val iconRes = if (ThemeOperator.isDarkModeSelected()) 2131231257 else 2131231258
        val dialogHost = dialogManager
        val builder = DialogFactory.DialogBuilder()
        builder.cancelable = true
        builder.closable = true
        builder.outsideTouch = true
        builder.iconRes = iconRes
        builder.title = resources.getString(2132017486)
        builder.text = resources.getString(2132017485)
        // The positive button reports true and the negative button reports false. init passes the
        // value straight to the communication preference use case.
        builder.positiveButton = DialogButton.fromRes(2132018130) { onResult(true) }
        builder.negativeButton = DialogButton.fromRes(2132018121) { onResult(false) }
        dialogHost.show(builder, false)
    }

    // Detaches from the shared announcements handler before the base cleanup, so its change
    // notifications no longer reach this view model.
    override fun onCleared() {
        announcementsDataHandler.listeners.remove(this)
        super.onCleared()
    }

    // The session listener is removed here, when the lifecycle owner is destroyed, and not in
    // onCleared; disposeAll follows.
    override fun onDestroy(owner: LifecycleOwner) {
        sessionManager.removeSessionListener(sessionListener)
        disposeAll()
    }

    // Returns the same tracker used for all logging in this view model.
    override fun getTracker(): EventTracker = analytics

    companion object {
        /**
         * Returns a hint only for a grid that counts as not visible yet lies within maxDistance of
         * location. A grid counts as visible when its center is in the region and its bonus is
         * above 0, so a grid with zero bonus on screen can still get a hint. The distance is the
         * smallest one from any grid point to location, truncated to Int; with no points it is -1
         * and no hint is made.
         */
        fun findGridHint(grid: GridDTO, region: VisibleRegion, location: GeoLocation, maxDistance: Int): GridHint? {
            val isVisible = GridGeometry.isPointInRegion(region, GridGeometry.centerPoint(grid)) && grid.bonus > 0
            val nearestDistance = GridGeometry.toPoints(grid).minOfOrNull { it.toGeoLocation().distanceTo(location) }
            val distance = nearestDistance?.toInt() ?: -1
            // Only grids outside the visible region but within reach get a hint
            if (!isVisible && distance >= 0 && distance <= maxDistance) {
                val center = GridGeometry.centerPoint(grid)
                val regionCorners = listOf(region.topLeft, region.topRight, region.bottomLeft, region.bottomRight)
                val nearestCorner = regionCorners.minByOrNull { it.toGeoLocation().distanceTo(center.toGeoLocation()) }
                // cornerIndex follows the list order, 0 top left, 1 top right, 2 bottom left and 3
                // bottom right, for the corner closest to the grid center.
                val cornerIndex = regionCorners.indexOf(nearestCorner)
                // The bonus is formatted as a price with currency for the hint text.
                val bonusText = grid.bonus.formatPriceWithCurrency(true)
                val gridLocation = GridGeometry.centerGeoPoint(grid)
                return GridHint(cornerIndex, bonusText, gridLocation)
            }
            return null
        }
    }
}
