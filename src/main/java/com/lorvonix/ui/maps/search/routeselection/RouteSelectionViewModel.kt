/*
 * Lets the user pick a location and request a smart route there. selectLocation stores the point
 * and address and centres the camera on it at zoom 15. createOrUpdateSmartRoute then sends the
 * stored coordinates to the create use case through launchUseCase. On success it shows a success
 * dialog or navigates back; on failure a location-not-obtained cause gets its own dialog and
 * anything else goes to handleError.
 */
package com.lorvonix.ui.maps.search.routeselection

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorvonix.R
import com.lorvonix.domain.exception.LocationNotObtainedException
import com.lorvonix.domain.model.parammodel.CreateSmartRouteParamModel
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel
import com.lorvonix.domain.usecase.cancelsmartroute.CancelSmartRouteUseCase
import com.lorvonix.domain.usecase.createsmartroute.CreateSmartRouteUseCase
import com.lorvonix.domain.usecase.reversegeocoding.ReverseGeocodingUseCase

import viewmodel.BaseViewModel

import app.analytics.EventTracker

import app.location.GeoLocation

import app.feedback2.ResourceProvider as ResourceProviderImpl

import app.dialog2.DialogFactory.DialogBuilder

import app.extensions.launchUseCase
import app.extensions.mutableLiveDataOf
import app.extensions.sendEvent

import st.RouteMarkerHelper

import kotlinx.coroutines.Job

import widget.map.GridRenderParams as MapCameraState

import events.Event

import app.resources.ResourceProvider

class RouteSelectionViewModel(
       context: ResourceProviderImpl,
       private val analytics: EventTracker,
       private val createSmartRouteUseCase: CreateSmartRouteUseCase,
       private val cancelSmartRouteUseCase: CancelSmartRouteUseCase,
       private val reverseGeocodingUseCase: ReverseGeocodingUseCase
) : BaseViewModel() {
    private val context: ResourceProvider = context

    private val addressData = ObservableField<String>()

    private val createSmartRouteState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    /**
     * A private getter over createSmartRouteState, so this view cannot be observed from outside
     * the class.
     */
    private val secureCreateSmartRouteState: LiveData<Event<Boolean>>
        get() = createSmartRouteState

    private val addressState: MutableLiveData<String> = mutableLiveDataOf(null)
    val address: LiveData<String> get() = addressState

    private val routeState: MutableLiveData<Pair<GeoLocation, String>> = mutableLiveDataOf(null)
    val route: LiveData<Pair<GeoLocation, String>> get() = routeState

    private val loadingState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val loading: LiveData<Event<Boolean>> get() = loadingState

    private val createResultState: MutableLiveData<Event<CreateSmartRouteUIModel>> = mutableLiveDataOf(null)
    val createResult: LiveData<Event<CreateSmartRouteUIModel>> get() = createResultState

    private val cancelResultState: MutableLiveData<Event<CancelSmartRouteUIModel>> = mutableLiveDataOf(null)
    val cancelResult: LiveData<Event<CancelSmartRouteUIModel>> get() = cancelResultState

    /**
     * Unlike the other holders, it starts at false rather than null.
     */
    private val isLoading: MutableLiveData<Boolean> = mutableLiveDataOf(false)

    val markerData = ObservableField<MapCameraState>()

    private val routeMarkerHelper = RouteMarkerHelper(this)

    private var routeJob: Job? = null

    /**
     * Stays null until selectLocation runs, and createOrUpdateSmartRoute needs it to do anything.
     */
    private var selectedLocation: GeoLocation? = null

    override fun provideAnalytics() = analytics

    fun selectLocation(location: GeoLocation, address: String) {
        // LiveData.setValue must be called on the main thread.
        addressState.setValue(address)
        selectedLocation = location

        markerData.d(
            MapCameraState.create(
                location,
                15f
            )
        )
    }

    fun createOrUpdateSmartRoute(hideLoading: Boolean) {
        // With no location selected, the call returns at once: no use case runs, no dialog shows
        // and no navigation happens.
        val location = selectedLocation ?: return

        // Only latitude and longitude go to the use case; the address shown to the user is not
        // sent.
        val param = CreateSmartRouteParamModel(location.latitude, location.longitude)

        launchUseCase(
                call = {
                    createSmartRouteUseCase.execute(param)
                },
                onSuccess = { result ->
                    if (hideLoading) {
                        // With hideLoading true, the result waits in a dialog; with false, the
                        // screen closes at once and createResult never fires for that call.
                        dialogHost().show(
                                DialogBuilder.Builder().apply {
                                    drawable = R.drawable.ic_success
                                    tint = R.color.colorDialogSuccessTint
                                    // The dialog cannot be cancelled, so the user can only dismiss
                                    // it with OK.
                                    cancelable = false
                                    showRx = false
                                    message(result.message)
                                    okButton(R.string.text_ok) {
                                        // The result event is published only when OK is tapped,
                                        // not when the dialog appears.
                                        createResultState.sendEvent(result)
                                    }
                                },
                                false
                        )
                    } else {
                        navigateBack()
                    }
                },
                onError = { error ->
                    if (error.cause is LocationNotObtainedException) {
                        // The match is on the error's cause, so an error whose cause is of any
                        // other type, or null, goes to handleError.
                        dialogHost().show(
                                DialogBuilder.Builder().apply {
                                    drawable = R.drawable.ic_fail
                                    tint = R.color.colorDialogFailTint
                                    cancelable = false
                                    showRx = false
                                    message(context.getString(R.string.error_location_not_clear))
                                    // This OK button has no action and only closes the dialog.
                                    okButton(R.string.text_ok)
                                },
                                false
                        )
                    } else {
                        // Passes the resource provider so the shared handler can resolve messages
                        // from resources.
                        handleError(error, context)
                    }
                }
        )
    }
}
