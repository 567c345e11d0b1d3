package zenralix

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filter
import broadcast.BroadcastManager
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.ReviewTripParamModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.usecase.reviewtrip.ReviewTripUseCase
import com.lorvonix.domain.usecase.tripoffer.TripOfferUseCase
import app.manager.ConnectionState
import events.Event
import app.extensions.execute
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class ZenraLixViewModel(
    resourceProvider: ResourceProviderImpl,
    private val broadcasts: BroadcastManager,
    private val tripManager: TripManager,
    private val reviewTripUseCase: ReviewTripUseCase,
    private val savedStateHandle: SavedStateHandle,
    val tripOfferUseCase: TripOfferUseCase,
    private val phoneStateManager: ConnectionState,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Set as soon as runReviewTrip starts, so onDestroy never sends a second
     * review through zenraLixAndForget.
     */
    private var reviewSent: Boolean = false

    private val resources: ResourceProvider = resourceProvider

    val comment: MutableLiveData<String> = null.toMutableLiveData()
    /**
     * -1f marks "not rated yet"; onResume relies on this sentinel.
     */
    var rating = -1f

    private val countDownFinishedState: MutableLiveData<Event<Boolean>> = null.toMutableLiveData()
    val countDownFinished: LiveData<Event<Boolean>> = countDownFinishedState

    private val tripEndedState: MutableLiveData<Event<Boolean>> = null.toMutableLiveData()
    val tripEnded: LiveData<Event<Boolean>> = tripEndedState

    val tripOfferState: MutableLiveData<Event<TripOfferUIModel>> = null.toMutableLiveData()
    val tripOffer: LiveData<Event<TripOfferUIModel>> = tripOfferState

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    var countDownJob: Job? = null // timeout that posts countDownFinished

    init {
        comment.observeForever { countDownJob?.cancel() } // cancel timeout when user makes an operation

        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            // 10 s of no comment change before the timeout is posted.
            delay(10000L)
            countDownFinishedState.postSuccess(true) // post time out
        }

        // A new trip offer stops the countdown and is posted to the screen.
        viewModelScope.launch { TripOfferObserver(this@ZenraLixViewModel).observeTripOffer() }

        viewModelScope.launch {
            foreground.filter { inForeground -> !inForeground }
                .onEach {
                    // Going to the background drops the connection.
                    phoneStateManager.connectedFlow.value = false
                }.collect()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                ZenraLixViewModel::class.java.simpleName,
                resources.getString(R.string.action_rate_trip)
            )
        )
    }

    /**
     * Sends the review without handling its result. Nothing is sent unless saved state holds a
     * "zenraLix" model with a non-null id. rating.toInt() truncates, so 4.5f is sent as 4, and an
     * unrated screen sends -1.
     */
    private fun zenraLixAndForget() {
        savedStateHandle.get<ZenraLixUIModel>("zenraLix")?.let {
            it.id?.let { tripId ->
                execute({
                    ReviewTripParamModel(
                        id = tripId,
                        rating = rating.toInt(),
                        comment = comment.value,
                    ).let {
                        reviewTripUseCase.executeApi(it)
                    }
                })
            }
        }
    }

    /**
     * Keeps the screen's trip under "zenraLix" in the saved state, where the review sent on the way
     * out reads it.
     */
    fun loadTrip(trip: ZenraLixUIModel) {
        savedStateHandle["zenraLix"] = trip
    }

    fun runReviewTrip(reviewTripParamModel: ReviewTripParamModel) {
        reviewSent = true
        execute(
            { reviewTripUseCase.executeApi(reviewTripParamModel) },
            {
                // A connected trip manager ends the trip through tripEnded. Otherwise the driver
                // goes back to available and the content is shown again.
                if (tripManager.connected) {
                    tripEndedState.postSuccess(true)
                } else {
                    tripManager.resetToAvailable()
                    showContent()
                }
                reviewSent = true
            },
            { failure ->
                // if error occurs this will not be tried again.
                showError(failure, resources, DefaultErrorMessage())
                reviewSent = true
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModelScope.launch {
            // Sends the review on the way out only if the screen never submitted one itself.
            if (!reviewSent) {
                zenraLixAndForget()
            }
        }
        disposeAll()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A rating or comment entered before resuming means the user is active, so the timeout
        // stops.
        if (rating != -1f || !comment.value.isNullOrEmpty()) { // when comment's different than empty string
            countDownJob?.cancel()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Pairs with viewStarted in onStart, using the same screen name and title.
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                ZenraLixViewModel::class.java.simpleName,
                resources.getString(R.string.action_rate_trip)
            )
        )
    }

}
