/*
 * Backs the smart-route location picker: setSelectedLocation stores the picked point, its address
 * and the map marker, and createOrUpdateSmartRoute sends that point to the create use case and
 * answers with a dialog. Results leave through Event LiveData: a created route through
 * createSmartRouteResult, a plain close through searchDismissed, and finishWithResult picks
 * between the two. createOrUpdateSmartRoute does nothing until setSelectedLocation has run once.
 * Screen tracking pairs viewStarted in onStart with viewStopped in onStop, and both build the same
 * attributes.
 */
package app.routeselect

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.dialog.DialogModel
import app.extensions.execute
import app.extensions.executeUseCase
import app.extensions.postSuccess
import app.location2.LatLon
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.domain.exception.LocationNotObtainedException
import com.lorvonix.domain.model.parammodel.CreateSmartRouteParamModel
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel
import com.lorvonix.domain.usecase.cancelsmartroute.CancelSmartRouteUseCase
import com.lorvonix.domain.usecase.createsmartroute.CreateSmartRouteUseCase
import com.lorvonix.domain.usecase.reversegeocoding.ReverseGeocodingUseCase
import events.Event
import kotlinx.coroutines.Job
import widget.map.GridRenderParams

class RouteSelectionViewModel(
    val resources: ResourceProvider,
    val analytics: EventTracker,
    private val createSmartRouteUseCase: CreateSmartRouteUseCase,
    val cancelSmartRouteUseCase: CancelSmartRouteUseCase,
    val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    private val appConnect: AppConnect,
) : BaseViewModel2() {

    val searchText = ObservableField<String>()

    /**
     * Public and mutable so LocationErrorDialogAction can post a retry; observers read it through
     * routeLoading. It starts null, so observers get no event until the first post.
     */
    val routeLoadingState: MutableLiveData<Event<Boolean>> = MutableLiveData(null)
    val routeLoading: LiveData<Event<Boolean>>
        get() = routeLoadingState

    val addressName: MutableLiveData<String> = MutableLiveData(null)
    val addressNameLive: LiveData<String>
        get() = addressName

    /**
     * SearchQueryListener sets this to the current selectedLocation, which may still be null,
     * paired with the typed text. It does so only for queries of three or more characters that
     * differ from the shown address.
     */
    val locationQuery: MutableLiveData<Pair<LatLon?, String>> = MutableLiveData(null)
    val locationQueryLive: LiveData<Pair<LatLon?, String>>
        get() = locationQuery

    /**
     * Posted by finishWithResult(null) and by SearchQueryListener.onCleared, so both a closed
     * search and a closed screen arrive here.
     */
    val searchDismissed: MutableLiveData<Event<Boolean>> = MutableLiveData(null)
    val searchDismissedLive: LiveData<Event<Boolean>>
        get() = searchDismissed

    /**
     * Private, so finishWithResult is the only writer.
     */
    private val createSmartRouteResult: MutableLiveData<Event<CreateSmartRouteUIModel>> =
        MutableLiveData(null)
    val createSmartRouteResultLive: LiveData<Event<CreateSmartRouteUIModel>>
        get() = createSmartRouteResult

    val cancelSmartRouteResult: MutableLiveData<Event<CancelSmartRouteUIModel>> =
        MutableLiveData(null)
    val cancelSmartRouteResultLive: LiveData<Event<CancelSmartRouteUIModel>>
        get() = cancelSmartRouteResult

    val isSelectionEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    val mapMarkerState = ObservableField<GridRenderParams>()

    val searchListener = RouteSelectionCameraListener(this)

    /**
     * Held so onResultClicked can cancel it; the null-safe call makes a null job a no-op.
     */
    var searchJob: Job? = null

    /**
     * Stays null until setSelectedLocation runs, and createOrUpdateSmartRoute needs it to be set.
     */
    var selectedLocation: LatLon? = null

    /**
     * Screen start is reported on every start; the matching stop is reported from onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Built from the class name and the screen-name string, the same way as in onStop, so the
        // start and stop reports carry equal attributes.
        val attr = ScreenTrackingAttributes(RouteSelectionViewModel::class.java.simpleName, resources.getString(R.string.smart_route_screen_name))
        appConnect.screenTracker.viewStarted(attr)
    }

    /**
     * With changeInitialState true, success shows the server message and leaves the screen only
     * when approve is tapped. With false, success just calls resetState and the screen stays open.
     */
    fun createOrUpdateSmartRoute(changeInitialState: Boolean) {
        // With no selected point there is no request and no dialog.
        val location = selectedLocation ?: return
        CreateSmartRouteParamModel(
            latitude = location.latitude,
            longitude = location.longitude,
        ).let {
            execute(
                { createSmartRouteUseCase.executeApi(it) },
                onSuccess = { result ->
                    if (changeInitialState) {
                        dialogManager.show(RouteDialogs.builder {
                            title(result.message)
                            icon(R.drawable.ic_noroute)
                            tint(R.color.primary_black_color)
                            cancelable(false)
                            outsideTouch(false)
                            positiveButton(
                                dialogModel = DialogModel(R.string.approve, dismissible = true,
                                    action = RouteDialogs.fromListener {
                                        finishWithResult(result)
                                    }))
                        })
                    } else {
                        resetState()
                    }
                },
                onError = { failure ->
                    if (failure.error is LocationNotObtainedException) {
                        dialogManager.show(RouteDialogs.builder {
                            title(resources.getString(R.string.smartroute_empty_title))
                            icon(R.drawable.app_logo_gray)
                            tint(R.color.primary_gray_color)
                            cancelable(false)
                            outsideTouch(false)
                            positiveButton(
                                DialogModel(R.string.approve, dismissible = true,
                                    action = RouteDialogs.fromListener {
                                    })
                            )
                        })
                    } else {
                        showError(failure, resources, DefaultErrorMessage())
                    }
                }
            )
        }
    }


    /**
     * Address may be null, which clears the shown address. The marker is always reset to zoom 15
     * with no animation, no rotation, no points and disabled.
     */
    fun setSelectedLocation(location: LatLon, address: String?) {
        // This uses value rather than post, so under LiveData's rules it must run on the main
        // thread.
        addressName.value = address
        selectedLocation = location
        mapMarkerState.set(
            GridRenderParams(
                location = location,
                zoom = 15f,
                animated = false,
                rotation = 0f,
                points = emptyList(),
                enabled = false
            )
        )
    }

    // Cancels the driver's smart route; the result goes to the fragment, a failure is shown.
    fun cancelSmartRoute() {
        executeUseCase(
            call = { cancelSmartRouteCoroutine() },
            onSuccess = { cancelSmartRouteResultCoroutine(it) },
            onError = { showRouteErrorCoroutine(it) }
        )
    }

    // A picked search result replaces any address lookup still running.
    fun onResultClicked() {
        searchJob?.cancel()
    }

    // Ends the screen: a created route goes to the fragment, which publishes it and goes back;
    // without one the screen just closes.
    fun finishWithResult(result: CreateSmartRouteUIModel?) {
        // Each call fires exactly one of the two streams, depending on whether a route was
        // created.
        if (result != null) createSmartRouteResult.postSuccess(result) else searchDismissed.postSuccess(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        val attr = ScreenTrackingAttributes(RouteSelectionViewModel::class.java.simpleName, resources.getString(R.string.smart_route_screen_name))
        appConnect.screenTracker.viewStopped(attr)
    }


}
