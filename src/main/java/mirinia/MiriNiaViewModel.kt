/*
 * Holds the state of a zone selection map screen, including the zone list, camera target, tooltip,
 * loading flag and one-shot messages, each kept in an internal mutable LiveData or StateFlow and
 * exposed read-only. Helper jobs and handlers receive this view model and write into those
 * internal holders, while the screen observes the public ones. Toggling a zone reposts a changed
 * copy of the list and logs an analytics event chosen by status. refresh clears the map before
 * reloading regions.
 */
package mirinia

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.getResultValue
import app.extensions.execute
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.location2.LatLon
import app.location2.LocationProvider
import app.preferences.LocalStorage
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.MiriNiaStatus
import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel
import com.lorvonix.domain.usecase.createregionchoice.CreateMiriNiaUseCase
import com.lorvonix.domain.usecase.mirinia.GetAllRegionsUseCase
import com.lorvonix.domain.usecase.stopregionchoice.StopMiriNiaUseCase
import com.lorvonix.domain.usecase.updateregionchoice.UpdateMiriNiaUseCase
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MiriNiaViewModel(
    internal val context: ResourceProvider,
    internal val zoneRepository: LocationProvider,
    internal val localStorage: LocalStorage,
    internal val getAllRegionsUseCase: GetAllRegionsUseCase,
    internal val createMiriNiaUseCase: CreateMiriNiaUseCase,
    internal val updateMiriNiaUseCase: UpdateMiriNiaUseCase,
    internal val stopMiriNiaUseCase: StopMiriNiaUseCase,
    private val analytics: EventTracker,
    internal val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Null until assigned; while it is null or anything other than ACTIVE or IN_USE, zone toggles
     * log no analytics event and onStop reports nothing.
     */
    var status: MiriNiaStatus? = null

    /**
     * The mutable holders are internal so the job, handler and collector classes in this module
     * can post to them; each is paired with a read-only view for the screen.
     */
    internal val mutableMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val message: LiveData<Event<String>> = mutableMessage
    internal val mutableEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val event: LiveData<Event<String>> = mutableEvent
    internal val mutableSelectedStatus: MutableLiveData<Event<MiriNiaStatus>> = MutableLiveData()
    val selectedStatus: LiveData<Event<MiriNiaStatus>> = mutableSelectedStatus
    internal val mutableZones: MutableLiveData<Event<List<MiriNiaZoneUIModel>>> = MutableLiveData()
    val zones: LiveData<Event<List<MiriNiaZoneUIModel>>> = mutableZones
    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    internal val mutableError: MutableLiveData<Event<String>> = MutableLiveData()
    val error: LiveData<Event<String>> = mutableError
    internal val mutableMiriNia: MutableLiveData<Event<LatLon>> = MutableLiveData()
    val miriNia: LiveData<Event<LatLon>> = mutableMiriNia
    /**
     * Stays at Initial until ToolTipStateCollector or showZonesToolTip replaces it.
     */
    internal val mutableToolTipState: MutableStateFlow<ToolTipState> = MutableStateFlow(ToolTipState.Initial)
    val toolTipState: StateFlow<ToolTipState> = mutableToolTipState.asStateFlow()
    internal val mutableClearMap: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Posted before the regions are loaded again, so the screen drops the zones it has drawn.
     */
    val clearMap: LiveData<Event<Unit>> = mutableClearMap
    /**
     * The start, update and stop confirmations arrive on [error]; each one also closes the screen.
     * Every confirmation is wrapped in its own event, so the message observer still gets it.
     */
    val navigateBack: LiveData<Event<String>> = error.map { Event(it.peekContent()) }

    /** A tap on a zone row of the list, reported like a toggle from the bottom sheet. */
    fun onRegionSelected(id: String) = onZoneSelection(id, true)

    /** The location button: the map follows the driver's last known location. */
    fun moveToUserLocation() {
        // Fire-and-forget: the job runs in viewModelScope and is cancelled with the view model,
        // whereas getUserRegion lets the caller suspend until it finishes.
        viewModelScope.launch {
            GetLastKnownLocationJob(this@MiriNiaViewModel).execute()
        }
    }

    fun showZonesToolTip() {
        // Shows the tooltip without consulting localStorage, unlike ToolTipStateCollector.
        mutableToolTipState.value = ToolTipState.ShowToolTip
    }

    /** Centres the map on the driver's last known location. */
    suspend fun getUserRegion() = GetLastKnownLocationJob(this).execute()

    /**
     * Keeps only the first component of the fetched result, which the return type allows to be
     * null.
     */
    suspend fun getLastKnownLocation(): LatLon? = zoneRepository.fetchLastLocation().first

    fun updateCameraPosition(location: LatLon) {
        mutableMiriNia.postSuccess(location)
    }

    fun onZoneSelection(id: String, fromToolbar: Boolean) {
        // With no readable current list there is nothing to toggle, so the generic error is shown
        // and the method returns.
        val currentList = zones.getResultValue() ?: return showGenericError(context)
        // A new list is built and posted instead of changing the observed one in place, so
        // observers receive a different instance.
        val clonedList = arrayListOf<MiriNiaZoneUIModel>()
        clonedList.addAll(currentList)

        // An unknown id gives -1, which takeIf turns into null so the trailing elvis shows the
        // generic error; the let block ends in launch, whose Job is never null, so that error runs
        // only for a missing id.
        clonedList.indexOfFirst {
            it.id == id
        }.takeIf { it != -1 }
            ?.let { index ->
                val clonedItem = clonedList[index].copy()
                // The flip goes on the copy, which then replaces the entry at the same index in
                // the new list.
                clonedItem.isSelected = !clonedItem.isSelected
                clonedList[index] = clonedItem
                mutableZones.postSuccess(clonedList)
                val selectionSource = if (fromToolbar) "BottomSheet" else "Map"
                // For example, with status IN_USE, a previously unselected zone toggled with
                // fromToolbar false logs ZonePreferenceUpdateScreenZoneSelected with Source Map;
                // any other status logs nothing.
                val eventKey = when (status) {
                    MiriNiaStatus.ACTIVE -> {
                        if (clonedItem.isSelected) "ZonePreferenceSelectionScreenZoneSelected"
                        else "ZonePreferenceSelectionScreenZoneUnselected"
                    }

                    MiriNiaStatus.IN_USE -> {
                        if (clonedItem.isSelected) "ZonePreferenceUpdateScreenZoneSelected"
                        else "ZonePreferenceUpdateScreenZoneUnselected"
                    }

                    else -> null
                }
                eventKey?.let { event ->
                    val eventProperties = mapOf(
                        "Source" to selectionSource
                    )
                    analytics.logEvent(
                        event = event,
                        params = eventProperties
                    )
                }
                viewModelScope.launch {
                    mutableLoading.value = true
                }
            } ?: showGenericError(context)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Only ACTIVE and IN_USE have a screen title; any other status, including null, returns
        // before the stop is reported.
        val title = when (status) {
            MiriNiaStatus.ACTIVE -> R.string.zone_preference_selection_title
            MiriNiaStatus.IN_USE -> R.string.zone_preference_update_title
            else -> return
        }
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                MiriNiaViewModel::class.java.simpleName, // name of your screen
                context.getString(title)
            )
        )
    }

    override fun getTracker(): EventTracker = analytics

    /**
     * Loads the regions again; the result reaches the screen through the same handlers as the
     * first load.
     */
    fun refresh() {
        mutableClearMap.postSuccess(Unit)
        // Each call builds a new GetAllRegionsJob and new success and failure handlers, each given
        // this view model so they can write to its internal holders.
        execute(
            { GetAllRegionsJob(this).execute() },
            { GetAllRegionsSuccessHandler(this)(it) },
            { GetAllRegionsFailureHandler(this)(it) },
        )
    }
}
