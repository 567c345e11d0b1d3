/*
 * Holds the next trip's display strings and cancel result as LiveData pairs, each mutable field
 * exposed read-only through a Live-suffixed alias. On creation it collects
 * UpdateNextDurationDistanceUseCase.observe() in viewModelScope and writes each emission into the
 * duration and distance fields. cancelTrip runs the cancel use case through execute, handing
 * success to CancelTripResultHandler and failure to TripEventHandler. Those handlers read
 * tripManager, dialogManager, resourceProvider and cancelResult from this view model, so these
 * members stay public.
 */
package app.nexttrip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import events.Event
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.uimodel.DurationUIModel
import com.lorvonix.domain.usecase.canceltrip.CancelTripUseCase
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateNextDurationDistanceUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.extensions.execute
import com.lorvonix.domain.model.parammodel.CancelTripParamModel

class NextTripViewModel(
    options: CandidateFormState,
    providerResource: ResourceProvider,
    analytics: EventTracker,
    tripManager: TripManager,
    cancelTripUseCase: CancelTripUseCase,
    durationDistanceUseCase: UpdateNextDurationDistanceUseCase

) : BaseViewModel2() {

    val tripManager = tripManager
    val resourceProvider = providerResource
    val analytics = analytics

    /**
     * Each field is created from null, so observers see null until the fragment or the duration
     * flow sets a value.
     */
    val tripStatus: MutableLiveData<String?> =  null.toMutableLiveData()
    @JvmField val tripStatusLive: LiveData<String?> = tripStatus

    val tripDistance: MutableLiveData<String?> =  null.toMutableLiveData()
    @JvmField val tripDistanceLive: LiveData<String?> = tripDistance

    val tripDuration: MutableLiveData<String?> =  null.toMutableLiveData()
    @JvmField val tripDurationLive: LiveData<String?> = tripDuration

    val tripEta: MutableLiveData<String?> =  null.toMutableLiveData()
    @JvmField val tripEtaLive: LiveData<String?> = tripEta

    init {
        // The created live data is not kept
        null.toMutableLiveData<String?>()
    }

    val cancelTripUseCase = cancelTripUseCase


    val updateDurationUseCase = durationDistanceUseCase


    /**
     * Results are wrapped in Event and posted with postSuccess.
     */
    val cancelResult: MutableLiveData<Event<Boolean>> = null.toMutableLiveData()
    /**
     * Read-only view that NextTripFragment observes; writes go through cancelResult.
     */
    val cancelResultLive: LiveData<Event<Boolean>> = cancelResult

    /**
     * Init blocks and property initializers run in declaration order, so tripDuration and
     * tripDistance already exist when collection starts; moving this block above them would touch
     * uninitialised properties.
     */
    init {
        viewModelScope.launch {
            updateDurationUseCase.observe().collect(object : FlowCollector<DurationUIModel> {
                override suspend fun emit(value: DurationUIModel) {

                    val finaldistance=value.distance
                    val finalduration=value.duration

                    // Assigning value directly works because viewModelScope dispatches on the main
                    // thread; collection stops only when the scope is cancelled.
                    tripDuration.value=finaldistance
                    tripDistance.value=finalduration

                }
            })
        }
    }



    /**
     * Supplies the injected tracker to BaseViewModel2.
     */
    override fun getTracker(): EventTracker {
        return analytics
    }


    /** Cancels the next trip: a message from the backend is shown first, then cancelResult reports it. */
    fun cancelTrip(tripId: String) = execute(
        { cancelTripUseCase(CancelTripParamModel(tripId)) },
        { CancelTripResultHandler(this).invoke(it) },
        { TripEventHandler(this).invoke(it) },
    )
}
