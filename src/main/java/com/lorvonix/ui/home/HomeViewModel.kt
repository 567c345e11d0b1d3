/*
 * Drives a home map screen: on creation it loads announcement cards, feeds location updates into
 * the map point, starts a grid map load for the profile's region and, based on the stored profile,
 * prompts for agreements and communication preferences. Results reach the view through pairs of a
 * mutable LiveData and its read-only view, mostly wrapping Event values, plus databinding
 * observables. Offer availability calls log analytics before running their use cases. The
 * announcement listener registered in init is removed in onCleared, and a companion function
 * computes an edge pin for a grid that is off screen but close to a location.
 */
package com.lorvonix.ui.home

import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import candidate.onboarding.CandidateFormState as AppOptions
import at.GridPin
import at.OfferTrigger
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel
import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel
import com.lorvonix.domain.model.uimodel.GridDTO
import com.lorvonix.domain.model.uimodel.MonthlySummaryCurrentUiModel
import com.lorvonix.domain.model.uimodel.StackCardUIModel
import com.lorvonix.domain.usecase.applypos.ApplyPosUseCase
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusUseCase
import com.lorvonix.domain.usecase.checksmartroute.CheckSmartRouteUseCase
import com.lorvonix.domain.usecase.enablecommunicationpref.EnableCommunicationPrefUseCase
import com.lorvonix.domain.usecase.getcurrentmonthlysummary.GetCurrentMonthlySummaryUseCase
import com.lorvonix.domain.usecase.gethomeannouncementlist.GetHomeAnnouncementListUseCase
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.gridmap.GridMapUseCase
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import com.lorvonix.domain.usecase.logout.LogoutUseCase
import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase
import com.lorvonix.domain.usecase.mergeunavailablesessionrestore.MergeSessionRestoreUnavailableUseCase
import com.lorvonix.domain.usecase.readannouncement.MergeReadAnnouncementUseCase
import com.lorvonix.domain.usecase.sendotp.SendOTPUseCase
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedUseCase
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase
import com.lorvonix.ui.announcement.list.AnnouncementsDataHandler
import com.yandex.mapkit.map.VisibleRegion
import app.ui.actions.RemoteConfigInterface as RemoteConfig
import app.manager.ReachabilityManager
import app.manager.SessionManager2
import jq.TripManager
import jq.TripState
import app.analytics.EventTracker
import result.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kq.NotificationOperator
import viewmodel.BaseViewModel
import events.Event
import nq.PosStatusRepository
import app.dialog.button.DialogButton
import op.DialogClickListener
import app.location.GeoLocation
import oq.LocationFactory
import app.location2.LocationProvider
import app.feedback2.ResourceProvider as ResourceManager
import qp.AlertDialogConfig
import qp.ConfirmDialogConfig
import rm.coroutineHelper
import rm.distanceTo
import app.extensions.isTrue
import app.extensions.mutableLiveDataOf
import app.extensions.sendEvent
import rm.toFlow
import app.extensions.toGeoLocation
import rm.toText
import widget.map.GridRenderParams as MapCameraState
import app.theme.ThemeOperator
import xv.GridGeometry
import app.resources.ResourceProvider
import zs.HomeCameraListener
import zs.HomeMapObjectTapListener

/**
 * resourceManager and locationFactory are plain constructor parameters; they are kept only as the
 * typed properties below and are used directly inside init.
 */
class HomeViewModel(resourceManager: ResourceManager, val tripManager: TripManager,
                    val themeOperator: ThemeOperator, val sessionManager: SessionManager2,
                    locationFactory: LocationFactory, val gridMapUseCase: GridMapUseCase,
                    val notificationOperator: NotificationOperator, val announcementsDataHandler: AnnouncementsDataHandler,
                    val getHomeAnnouncementListUseCase: GetHomeAnnouncementListUseCase,
                    val mergeReadAnnouncementUseCase: MergeReadAnnouncementUseCase,
                    val checkPosStatusUseCase: CheckPosStatusUseCase,
                    val posStatusRepository: PosStatusRepository,
                    val checkSmartRouteUseCase: CheckSmartRouteUseCase,
                    val smartRouteFinishedUseCase: SmartRouteFinishedUseCase,
                    val mergeSessionRestoreAvailableUseCase: MergeSessionRestoreAvailableUseCase,
                    val mergeSessionRestoreUnavailableUseCase: MergeSessionRestoreUnavailableUseCase,
                    val enableCommunicationPrefUseCase: EnableCommunicationPrefUseCase,
                    val incomingUpdateUseCase: IncomingUpdateUseCase,
                    val getProfileUseCase: GetProfileUseCase,
                    val sendOTPUseCase: SendOTPUseCase,
                    val applyPosUseCase: ApplyPosUseCase,
                    val analytics: EventTracker,
                    val reachabilityManager: ReachabilityManager,
                    val options: AppOptions,
                    val openDranebexChatUseCase: OpenDranebexChatUseCase,
                    val updateAgreementChoiceUseCase: UpdateAgreementChoiceUseCase,
                    val logoutUseCase: LogoutUseCase,
                    val getCurrentMonthlySummaryUseCase: GetCurrentMonthlySummaryUseCase,
                    val remoteConfig: RemoteConfig) :
        BaseViewModel(), AnnouncementsDataHandler.Listener {
    // The assignment compiles only because the ResourceManager type is assignable to
    // ResourceProvider; showPopup reads its strings through this property.
    val resourceProvider: ResourceProvider = resourceManager
    val locationProvider: LocationProvider = locationFactory

    // Set from the last successful grid map response in getGridMap.
    var isGridRestricted: Boolean = false
    // Cleared on each successful grid load, because the grid list it referred to is replaced.
    var selectedGrid: GridDTO? = null
    // Holds the running grid load so that getGridMap can cancel it before starting another one.
    var gridMapJob: Job? = null

    // Camera target, written only by moveCamera.
    val mapViewState = ObservableField<MapCameraState>()
    // Updated from the location flow started in init.
    val mapPointState = ObservableField<GeoLocation>()
    val hasStackCards = ObservableBoolean(false)
    // Read once from tripManager when the view model is built.
    val tripState: TripState = tripManager.tripState
    // Changed only when moveCamera receives a non-null point together with a non-null isCentered.
    var isMapCentered: Boolean = true

    // Stays null until the first successful announcement load; getAnnouncements checks it to skip
    // repeat loads.
    val stackCardsLiveData: MutableLiveData<List<StackCardUIModel>?> = mutableLiveDataOf(null)
    val stackCardsState: LiveData<List<StackCardUIModel>?> = stackCardsLiveData

    // Each pair below exposes a writable LiveData to this class and a read-only view to observers;
    // the Event wrapper marks values that are meant to be handled once.
    val agreementAlertLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val agreementAlertState: LiveData<Event<Boolean>?> = agreementAlertLiveData

    // Receives the grid list from each successful getGridMap response.
    val gridListLiveData: MutableLiveData<Event<List<GridDTO>>?> = mutableLiveDataOf(null)
    val gridListState: LiveData<Event<List<GridDTO>>?> = gridListLiveData

    val popupLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val popupState: LiveData<Event<Boolean>?> = popupLiveData

    val smartRouteLiveData: MutableLiveData<CheckSmartRouteUIModel?> = mutableLiveDataOf(null)
    val smartRouteState: LiveData<CheckSmartRouteUIModel?> = smartRouteLiveData

    // Receives true whenever a grid map load finishes its wait, whether the load succeeded or
    // failed.
    val loadingLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val loadingState: LiveData<Event<Boolean>?> = loadingLiveData

    val dialogLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val dialogState: LiveData<Event<Boolean>?> = dialogLiveData

    val progressLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val progressState: LiveData<Event<Boolean>?> = progressLiveData

    val monthlySummaryLiveData: MutableLiveData<MonthlySummaryCurrentUiModel?> = mutableLiveDataOf(null)
    val monthlySummaryState: LiveData<MonthlySummaryCurrentUiModel?> = monthlySummaryLiveData

    val messageLiveData: MutableLiveData<Event<String>?> = mutableLiveDataOf(null)
    val messageState: LiveData<Event<String>?> = messageLiveData

    val visibilityLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val visibilityState: LiveData<Event<Boolean>?> = visibilityLiveData

    val refreshLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val refreshState: LiveData<Event<Boolean>?> = refreshLiveData

    val checkSmartRouteLiveData: MutableLiveData<Event<CheckSmartRouteUIModel>?> = mutableLiveDataOf(null)
    val checkSmartRouteState: LiveData<Event<CheckSmartRouteUIModel>?> = checkSmartRouteLiveData

    val countLiveData: MutableLiveData<Event<Int>?> = mutableLiveDataOf(null)
    val countState: LiveData<Event<Int>?> = countLiveData

    // Receives true from setAvailable and setBusy through the third lambda they pass to
    // coroutineHelper.
    val errorLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val errorState: LiveData<Event<Boolean>?> = errorLiveData

    val statusMessageLiveData: MutableLiveData<Event<String>?> = mutableLiveDataOf(null)
    val statusMessageState: LiveData<Event<String>?> = statusMessageLiveData

    val confirmLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val confirmState: LiveData<Event<Boolean>?> = confirmLiveData

    val doneLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val doneState: LiveData<Event<Boolean>?> = doneLiveData

    val smartRouteInfoLiveData: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val smartRouteInfoState: LiveData<Event<Boolean>?> = smartRouteInfoLiveData

    val mapObjectListener = HomeMapObjectTapListener(this)

    // Announcements load first, then the location stream and the grid map start, and only after
    // that do profile-based prompts run. If the profile is null, no prompt is shown.
    init {
        viewModelScope.launch { getAnnouncements(true) }
        // Collecting in viewModelScope stops the location stream when the view model is cleared.
        locationFactory.locationUpdates(5000L)
                .onEach { mapPointState.set(it) }
                .launchIn(viewModelScope)
        viewModelScope.launch { getGridMap() }
        // Needs the matching remove in onCleared; otherwise the handler would keep a reference to
        // this view model.
        announcementsDataHandler.listeners.add(this)
        sessionManager.profile?.let { profile ->
            if (profile.isEnlightenmentUpdated) {
                // Pressing OK passes false and accepts the agreement; pressing Detail passes true
                // and does nothing here.
                showPopup { isDetailClicked -> if (!isDetailClicked) acceptAgreement() }
            } else {
                // Only the first agreement is shown. A null or empty list falls through to the
                // alert event.
                val agreement = profile.agreements?.firstOrNull()
                if (agreement != null) {
                    val title = resourceManager.getString(R.string.agreement_web_view_title)
                    // Picks the light or dark variant of the agreement page to match the current
                    // theme.
                    val url = if (themeOperator.isLightTheme()) agreement.url else agreement.darkUrl
                    val isRequired = agreement.isRequired
                    val supportInfo = resourceManager.getString(R.string.text_agreement_alert)
                    val termsUrl = agreement.termsUrl
                    val agreementId = agreement.id
                    showWebView(AGREEMENT_SHEET, title, url, termsUrl, supportInfo, isRequired,
                            args = *arrayOf("agreementId" to agreementId))
                } else {
                    agreementAlertLiveData.sendEvent(true)
                }
            }
            // Checked independently of the agreement branch, so both an agreement prompt and this
            // dialog can appear.
            if (profile.shouldAskCommunicationPreference) {
                val dialogHost = confirmationDialogHost()
                // The dialog cannot be cancelled or dismissed by touching outside it, so the user
                // has to answer. Each answer runs the use case with true or false, and the result
                // is ignored.
                val builder = ConfirmDialogConfig.Builder().apply {
                    cancelable = false
                    dismissOnTouchOutside = false
                    title = resourceManager.getString(R.string.communication_prefs_title)
                    description = resourceManager.getString(R.string.communication_prefs_confirmation)
                    positiveButton = DialogButton(R.string.text_yes, true, DialogClickListener {
                        coroutineHelper({ enableCommunicationPrefUseCase(true) }, {})
                    })
                    negativeButton = DialogButton(R.string.text_no, true, DialogClickListener {
                        coroutineHelper({ enableCommunicationPrefUseCase(false) }, {})
                    })
                }
                dialogHost.show(builder)
            }
        }
    }

    // Declared after init, and initializers run in source order, so this is still null while the
    // init block runs.
    val cameraListener = HomeCameraListener(this)

    // An offline SYSTEM trigger calls onComplete at once, with no analytics and no use case call.
    // Any other trigger, or SYSTEM while reachable, is logged with status available and forwarded
    // to the use case.
    fun setAvailable(trigger: OfferTrigger, onComplete: () -> Unit) {
        // Offline system triggers are skipped without reporting.
        if (trigger == OfferTrigger.SYSTEM && !reachabilityManager.isReachable()) {
            onComplete()
            return
        }
        analytics.logEvent("OfferAcceptance", mapOf("status" to "available", "trigger" to trigger.key))
        coroutineHelper({ mergeSessionRestoreAvailableUseCase(trigger) }, { onComplete() }, {
            errorLiveData.sendEvent(true)
        })
    }

    // Mirrors setAvailable, but logs status busy and calls the unavailable use case.
    fun setBusy(trigger: OfferTrigger, onComplete: () -> Unit) {
        // Offline system triggers are skipped without reporting.
        if (trigger == OfferTrigger.SYSTEM && !reachabilityManager.isReachable()) {
            onComplete()
            return
        }
        analytics.logEvent("OfferAcceptance", mapOf("status" to "busy", "trigger" to trigger.key))
        coroutineHelper({ mergeSessionRestoreUnavailableUseCase(trigger) }, { onComplete() }, {
            errorLiveData.sendEvent(true)
        })
    }

    // Takes the id from options rather than from the profile's agreements; does nothing when that
    // id is null and ignores both result and error.
    fun acceptAgreement() {
        options.agreementId?.let { agreementId ->
            val param = UpdateAgreementChoiceParamModel(agreementId, AgreementAcceptTypeParamModel.ACCEPTED)
            coroutineHelper({ updateAgreementChoiceUseCase(param) }, {}, {})
        }
    }

    // With hasDelayed true, an existing non-empty list stops the call: two cards already loaded
    // means no request, while null or empty means a new request. Passing false always reloads.
    fun getAnnouncements(hasDelayed: Boolean) {
        if (hasDelayed && stackCardsState.value.isNullOrEmpty().not()) return
        coroutineHelper({ getHomeAnnouncementListUseCase(Unit) }, {
            stackCardsLiveData.value = it.cards
            // Kept in step with the list assigned just above.
            hasStackCards.set(!it.cards.isEmpty())
        })
    }

    // Loads once per call and does not loop; callers decide when to call again.
    fun getGridMap() {
        val region = sessionManager.profile?.region
        // Cancelling before the region check means a call made with no region, or with the grid
        // map disabled, still stops any earlier load.
        gridMapJob?.cancel()
        if (region != null && !sessionManager.profile?.isGridMapDisabled.isTrue()) {
            gridMapJob = viewModelScope.launch {
                val response = gridMapUseCase(region.id)
                if (response is ApiResult.Success) {
                    selectedGrid = null
                    isGridRestricted = response.data.isRestricted
                    gridListLiveData.sendEvent(response.data.grids)
                    // After a success the job waits refreshInterval only when shouldRefresh is
                    // set; after a failure it waits 60000 ms. In both cases the loading event
                    // follows the wait.
                    if (response.data.shouldRefresh) delay(response.data.refreshInterval)
                } else {
                    delay(60000L)
                }
                loadingLiveData.sendEvent(true)
            }
        }
    }

    // Suspends for as long as the notification flow keeps emitting, so the calling coroutine
    // controls how long this lasts.
    suspend fun observeNotifications(onNotification: (Any?) -> Unit) {
        notificationOperator.notifications.toFlow().collect { onNotification(it) }
    }

    // Logs only when a profile exists. The driver id, the visibility flag as text, device model
    // and manufacturer, and the current epoch milliseconds as text are sent.
    fun sendPelneLinVisibility(visible: Boolean) {
        sessionManager.profile?.let { profile ->
            val data = mapOf("driver_id" to profile.driver.id, "visible" to visible.toString(), "device_model" to Build.MODEL,
                "device_brand" to Build.MANUFACTURER, "timestamp" to System.currentTimeMillis().toString())
            analytics.logEvent("PelneLinVisibility", data)
        }
    }

    // A null point is ignored entirely, including isCentered. Zoom is fixed at 14.0f.
    fun moveCamera(point: GeoLocation?, isCentered: Boolean? = null, withAnimation: Boolean = false) {
        if (point == null) return
        isCentered?.let { isMapCentered = it }
        val mapCameraState = MapCameraState.create(point, 14.0f, withAnimation)
        mapViewState.set(mapCameraState)
    }

    // The callback receives false from the OK button and true from the Detail button; this code
    // never calls it on close or outside touch.
    fun showPopup(l: (isInfoClicked: Boolean) -> Unit) {
        val iconRes = if (themeOperator.isLightTheme()) R.drawable.ic_warning else R.drawable.ic_warning_dark
        val dialogHost = dialogHost()
        val builder = AlertDialogConfig.Builder()
        builder.cancelable = true
        builder.showCloseButton = true
        builder.dismissOnTouchOutside = true
        builder.setVerticalButtons()
        builder.iconRes = iconRes
        builder.setTitle(resourceProvider.getString(R.string.enlightenment_updated_popup_title))
        builder.setDescription(resourceProvider.getString(R.string.enlightenment_updated_popup_description))
        builder.positiveButton = DialogButton(R.string.text_ok, true, DialogClickListener { l(false) })
        builder.negativeButton = DialogButton(R.string.text_detail, true, DialogClickListener { l(true) })
        dialogHost.show(builder, false)
    }

    // A change notice always forces a reload, bypassing the skip in getAnnouncements.
    override fun onAnnouncementsChanged() {
        getAnnouncements(false)
    }

    // Unregisters before the base cleanup so the handler drops its reference to this view model.
    override fun onCleared() {
        announcementsDataHandler.listeners.remove(this)
        super.onCleared()
    }

    override fun provideAnalytics(): EventTracker = analytics

    companion object {
        /**
         * Result key passed to showWebView for the agreement sheet.
         */
        private const val AGREEMENT_SHEET = "agreement_result"

        // Returns a pin on the nearest screen corner for a grid that is off screen but within maxDistance.
        fun findNearestGridPin(
            grid: GridDTO,
            cameraRegion: VisibleRegion,
            location: GeoLocation,
            maxDistance: Int
        ): GridPin? {
            // A grid with count 0 counts as not visible even when its center is on screen, so it
            // can still receive a pin.
            val isVisible = GridGeometry.contains(cameraRegion, GridGeometry.center(grid)) && grid.count > 0
            // This is the shortest distance from any grid corner to the location. With no corners
            // it is null, and the -1 below falls outside 0..maxDistance, so the function returns
            // null.
            val minDistance = GridGeometry.corners(grid).minOfOrNull { point ->
                point.toGeoLocation().distanceTo(location)
            }
            // Distances are truncated: for corners at 120.7 and 300 with maxDistance 500, the
            // value 120 is in range and a pin is produced; 500.9 truncates to 500 and also passes.
            val distance = minDistance?.toInt() ?: -1
            if (!isVisible.isTrue() && distance in 0..maxDistance) {
                val gridCenter = GridGeometry.center(grid)
                val corners = listOf(cameraRegion.topLeft, cameraRegion.topRight,
                        cameraRegion.bottomLeft, cameraRegion.bottomRight)
                // Chooses the screen corner nearest the grid center; with equal distances,
                // minByOrNull keeps the earlier corner in the list.
                val nearestCorner = corners.minByOrNull {
                    it.toGeoLocation().distanceTo(gridCenter.toGeoLocation())
                }
                // The index follows list order: 0 top left, 1 top right, 2 bottom left, 3 bottom
                // right.
                val index = corners.indexOf(nearestCorner)
                // The pin shows the count as text with reverseSign set and is anchored at the
                // grid's center location, not at the screen corner.
                return GridPin(index, grid.count.toText(reverseSign = true), GridGeometry.centerLocation(grid))
            }
            return null
        }
    }
}
