/*
 * Runs two polling loops, one for location and one for trip updates, each a coroutine that calls
 * its use case, turns the returned events into values on typed shared flows, waits, and then calls
 * its own poll method again. A caller must set the matching parameter and active flag before
 * calling pollLocation or pollTrip. The stop methods clear the flag, cancel the job and drop the
 * saved key, data and parameter. Each successful response's lastEvaluatedKey and previousH3Indexes
 * are carried into the next request, so every iteration depends on the one before it. Failures
 * from both loops go through handleTripError and its single counter.
 */
package app.polling

import app.analytics.EventTracker
import result.ApiResult
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.data.model.entity.UpdateLocationData
import com.lorvonix.data.model.entity.UpdateTripData
import com.lorvonix.data.model.event.CounterData
import com.lorvonix.data.model.event.DurationModel
import com.lorvonix.data.model.event.IncomingUpdateModel
import com.lorvonix.data.model.event.LiveLocationModel
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.data.model.event.PaymentMethodModel
import com.lorvonix.data.model.event.SmartRouteFinishedModel
import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.data.model.event.TripCompletedModel
import com.lorvonix.data.model.event.UnreadMessagesCountData
import com.lorvonix.data.model.event.VerifyActivatedModel
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.data.model.response.UpdateTripResponse
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.exception.UnknownTripException
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.TripType
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter
import com.lorvonix.domain.usecase.updatelocation.UpdateLocationUseCase
import com.lorvonix.domain.usecase.updatetrip.UpdateTripUseCase
import driver.events.SubscriptionOwner
import app.extensions.isTrue
import extensions.orZero
import flows.ConfiguredChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.trip5.ActiveFlag

/**
 * Each flow pair keeps the mutable side private, so only the response handlers below can emit and
 * outside code can only collect.
 */
class PollingProvider(
    val analytics: EventTracker,
    val coroutineScope: CoroutineScope,
    val updateTripUseCase: UpdateTripUseCase,
    val updateLocationUseCase: UpdateLocationUseCase,
    private val tripUpdateChecker: ActiveFlag,
    private val driverUpdateChecker: SubscriptionOwner
) {

    /**
     * Without replay or an extra buffer, emit suspends until every current collector has taken the
     * value, and returns at once when nobody collects, so the value is lost. A slow collector
     * therefore delays the polling loop that emits.
     */
    private val _offerTripFlow = MutableSharedFlow<TripModel>()
    val offerTripFlow = _offerTripFlow.asSharedFlow()

    private val _offerCancelledFlow = MutableSharedFlow<OfferCancelledModel>()
    val offerCancelledFlow = _offerCancelledFlow.asSharedFlow()

    private val _tripCancelledFlow = MutableSharedFlow<TripCancelledModel>()
    val tripCancelledFlow = _tripCancelledFlow.asSharedFlow()

    private val _incomingUpdateFlow = MutableSharedFlow<IncomingUpdateModel>()
    val incomingUpdateFlow = _incomingUpdateFlow.asSharedFlow()

    private val _forceDisconnectFlow = MutableSharedFlow<Long>()
    val forceDisconnectFlow = _forceDisconnectFlow.asSharedFlow()

    private val _smartRouteFinishedFlow = MutableSharedFlow<SmartRouteFinishedModel>()
    val smartRouteFinishedFlow = _smartRouteFinishedFlow.asSharedFlow()

    private val _driverLocationNotAvailableAndMismatchError = MutableSharedFlow<Long>()
    val driverLocationNotAvailableAndMismatchError =
        _driverLocationNotAvailableAndMismatchError.asSharedFlow()

    /**
     * Unlike most flows here, replay = 1 keeps the latest counter state for collectors that
     * subscribe later. stopTripPolling clears it so a new trip does not start with an old value.
     */
    private val _counterFlow = MutableSharedFlow<CounterData>(replay = 1)
    val counterFlow = _counterFlow.asSharedFlow()

    /**
     * Also replayed once for late collectors, and also cleared by stopTripPolling.
     */
    private val _verifyActivatedFlow = MutableSharedFlow<VerifyActivatedModel>(replay = 1)
    val verifyActivatedFlow = _verifyActivatedFlow.asSharedFlow()

    private val _unreadMessagesCountFlow = MutableSharedFlow<UnreadMessagesCountData>()
    val unreadMessagesCountFlow = _unreadMessagesCountFlow.asSharedFlow()

    private val _destinationUpdatedFlow = MutableSharedFlow<LocationAddressData>()
    val destinationUpdatedFlow = _destinationUpdatedFlow.asSharedFlow()

    private val _durationFlow = MutableSharedFlow<DurationModel>()
    val durationFlow = _durationFlow.asSharedFlow()

    private val _nextTripOfferFlow = MutableSharedFlow<TripModel>()
    val nextTripOfferFlow = _nextTripOfferFlow.asSharedFlow()

    private val _nextCancelledOfferFlow = MutableSharedFlow<OfferCancelledModel>()
    val nextOfferCancelledFlow = _nextCancelledOfferFlow.asSharedFlow()

    private val _nextTripCancelledFlow = MutableSharedFlow<TripCancelledModel>()
    val nextTripCancelledFlow = _nextTripCancelledFlow.asSharedFlow()

    private val _nextDurationFlow = MutableSharedFlow<DurationModel>()
    val nextDurationFlow = _nextDurationFlow.asSharedFlow()

    private val _tripDidNotOccur = MutableSharedFlow<Long>()
    val tripDidNotOccurFlow = _tripDidNotOccur.asSharedFlow()

    private val _riderLocationFlow = MutableSharedFlow<LiveLocationModel>()
    val riderLocationFlow = _riderLocationFlow.asSharedFlow()

    private val _tripCompletedFlow = MutableSharedFlow<TripCompletedModel>()
    val tripCompletedFlow = _tripCompletedFlow.asSharedFlow()

    private val _changeAmountFlow = MutableSharedFlow<Long>()
    val changeAmountFlow = _changeAmountFlow.asSharedFlow()

    private val _unknownTripFlow = MutableSharedFlow<Long>()
    val unknownTripFlow = _unknownTripFlow.asSharedFlow()

    private val _paymentMethodUpdatedFlow = MutableSharedFlow<PaymentMethodModel>()
    val paymentMethodUpdatedFlow = _paymentMethodUpdatedFlow.asSharedFlow()

    /**
     * Every poll job emits a ("connect", empty array) pair here as its first step, including
     * iterations that then skip the request.
     */
    private val _connect = ConfiguredChannel.createChannel<Pair<String, Array<*>>>()
    val connect = _connect.asSharedFlow()

    /**
     * pollTrip does nothing while this is null, so it must be set before the first call.
     * withPagination uses it as the base for each request.
     */
    var tripParameter: UpdateTripParameter? = null
    /**
     * Holds the data from the latest successful trip response. Its previousH3Indexes go into the
     * next request.
     */
    var tripData: UpdateTripData? = null
    var locationParameter: UpdateLocationParameter? = null
    /**
     * Same role as tripData for the location loop: the latest response data, whose
     * previousH3Indexes feed the next location request.
     */
    var locationData: UpdateLocationData? = null

    var tripPollingJob: Job? = null
    var locationPollingJob: Job? = null

    /**
     * Holds the last non-null lastEvaluatedKey from a trip response and is passed back as
     * lastEvaluatedKey on the next request. It is reset to null on stop, so a restart begins
     * without a key.
     */
    private var tripPollingToken: String? = null
    private var locationPollingToken: String? = null

    /**
     * Shared by both loops and reset only when it reaches five, so errors add up across polls,
     * successes and stops.
     */
    private var unknownTripErrorCount = 0

    /**
     * The poll methods check these flags after cancelling the old job, so setting one to false
     * ends its loop at the next iteration.
     */
    var tripPollingActive: Boolean = false
    var locationPollingActive: Boolean = false

    private suspend fun handleLocationResponse(response: UpdateLocationResponse) {
        // A response with null data emits nothing and keeps the stored token.
        response.data?.apply {

            if (errorAvailabilityMismatch.isTrue()) {
                _driverLocationNotAvailableAndMismatchError.emit(System.currentTimeMillis())
            }

            // A response without a key keeps the previous token instead of clearing it.
            lastEvaluatedKey?.let { token -> locationPollingToken = token }

            // Events are handled in map order. Keys not listed here are ignored, and each known
            // payload is parsed with Gson into the type its flow expects.
            events?.forEach { eventMap ->
                when (eventMap.key) {
                    "endSmartRoute" -> {
                        _smartRouteFinishedFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                SmartRouteFinishedModel::class.java
                            )
                        )
                    }

                    "incomingUpdate" -> {
                        _incomingUpdateFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                IncomingUpdateModel::class.java
                            )
                        )
                    }

                    "forceDisconnect" -> {
                        // Only the time of the event is sent. The event's payload is not read.
                        _forceDisconnectFlow.emit(System.currentTimeMillis())
                    }

                    "cancelCall" -> {
                        _offerCancelledFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                OfferCancelledModel::class.java
                            )
                        )
                    }

                    "offerTrip" -> {
                        val trip = GsonProvider.gson.fromJson(eventMap.value, TripModel::class.java)
                        // A location offer is always marked ACTIVE and PENDING before it is
                        // emitted, whatever the payload held. The trip loop's offerNextTrip uses
                        // NEXT instead.
                        trip.tripType = TripType.ACTIVE
                        trip.tripStatus = TripStatusType.PENDING.id
                        _offerTripFlow.emit(trip)
                    }
                }
            }

        }
    }

    private suspend fun handleTripResponse(response: UpdateTripResponse) {
        // The two checks run before the event loop, so their values reach the flows first. For
        // example, if a response has counterStartedAt 100 and also a
        // toggleUnfairCancellationCounter event, the event's value is emitted second and becomes
        // the one replayed to late collectors.
        checkDurationAndDistanceUpdated(response)
        checkCounterStartedAndVerifiable(response)

        response.data?.apply {
            // As in the location handler, a missing key leaves the saved token unchanged.
            lastEvaluatedKey?.let { token -> tripPollingToken = token }

            events?.forEach { eventMap ->
                when (eventMap.key) {
                    "tripDidNotOccur" -> {
                        // This payload is parsed straight into a Long rather than a model.
                        _tripDidNotOccur.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                Long::class.java
                            )
                        )
                    }

                    "offerNextTrip" -> {
                        val trip = GsonProvider.gson.fromJson(eventMap.value, TripModel::class.java)
                        trip.tripType = TripType.NEXT
                        trip.tripStatus = TripStatusType.PENDING.id
                        _nextTripOfferFlow.emit(trip)
                    }
                    "destinationUpdated" -> {
                        _destinationUpdatedFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                LocationAddressData::class.java
                            )
                        )
                    }
                    "endTrip" -> {
                        _tripCompletedFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                TripCompletedModel::class.java
                            )
                        )
                    }
                    "updatedRiderLocation" -> {
                        _riderLocationFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                LiveLocationModel::class.java
                            )
                        )
                    }
                    "changeAmount" -> {
                        // Like forceDisconnect, this sends only the current time and ignores the
                        // payload.
                        _changeAmountFlow.emit(System.currentTimeMillis())
                    }
                    "cancelNextCall" -> {
                        _nextCancelledOfferFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                OfferCancelledModel::class.java
                            )
                        )
                    }
                    "cancelNextTrip" -> {
                        _nextTripCancelledFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                TripCancelledModel::class.java
                            )
                        )
                    }
                    "toggleUnfairCancellationCounter" -> {
                        _counterFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                CounterData::class.java
                            )
                        )
                    }
                    "updateNextLocation" -> {
                        // This shares _nextDurationFlow with the nextTrip duration taken from the
                        // response data in checkDurationAndDistanceUpdated.
                        _nextDurationFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                DurationModel::class.java
                            )
                        )
                    }
                    "incomingUpdate" -> {
                        _incomingUpdateFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                IncomingUpdateModel::class.java
                            )
                        )
                    }
                    "toggleCanBeVerified" -> {
                        _verifyActivatedFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                VerifyActivatedModel::class.java
                            )
                        )
                    }
                    "paymentMethodUpdated" -> {
                        _paymentMethodUpdatedFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                PaymentMethodModel::class.java
                            )
                        )
                    }
                    "cancelTrip" -> {
                        _tripCancelledFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                TripCancelledModel::class.java
                            )
                        )
                    }
                    "unreadCountUpdated" -> {
                        _unreadMessagesCountFlow.emit(
                            GsonProvider.gson.fromJson(
                                eventMap.value,
                                UnreadMessagesCountData::class.java
                            )
                        )
                    }
                }
            }

        }
    }

    // Unknown-trip errors are reported only after five of them; an unavailable trip is reported at once.
    private suspend fun handleTripError(failure: ApiResult.Failure) {
        // Example: four unknown-trip errors, then a success, then one more error makes the count
        // five. That fifth error emits and resets the count to 0. Error types other than these two
        // emit nothing.
        if (failure.error is UnknownTripException) {
            unknownTripErrorCount++

            if (unknownTripErrorCount >= 5) {
                unknownTripErrorCount = 0
                _unknownTripFlow.emit(System.currentTimeMillis())
            }
        } else if (failure.error is TripIsNotAvailableException) {
            _unknownTripFlow.emit(System.currentTimeMillis())
        }
    }

    private suspend fun checkCounterStartedAndVerifiable(response: UpdateTripResponse) {
        val data = response.data ?: return

        // Emitted only when counterStartedAt is present. A value of 0 gives showCounter = false
        // with startedAt 0, while any positive value shows the counter from that time.
        data.counterStartedAt?.toLong()?.let { timestamp ->
            val counterData = CounterData(showCounter = timestamp > 0, startedAt = timestamp)
            _counterFlow.emit(counterData)
        }

        data.verifyActivated?.let { verifyActivated ->
            val verifyData = VerifyActivatedModel(verifyActivated = verifyActivated)
            _verifyActivatedFlow.emit(verifyData)
        }
    }

    private suspend fun checkDurationAndDistanceUpdated(response: UpdateTripResponse) {
        val data = response.data ?: return

        // The active trip's duration and distance go to durationFlow and the next trip's go to
        // nextDurationFlow. Either block is skipped when its trip is null.
        data.activeTrip?.apply {
            val durationModel = DurationModel(duration = duration, distance = distance)
            _durationFlow.emit(durationModel)
        }

        data.nextTrip?.apply {
            val durationModel = DurationModel(duration = duration, distance = distance)
            _nextDurationFlow.emit(durationModel)
        }
    }

    fun stopLocationPolling() {
        // The analytics event is logged only if polling was active, so stopping twice logs it
        // once.
        if (locationPollingActive) {
            analytics.logEvent("PollingFinished", emptyMap())
        }

        locationPollingActive = false
        locationPollingJob?.cancel()
        locationData = null
        locationParameter = null
        locationPollingToken = null
    }

    fun stopTripPolling() {
        if (tripPollingActive) {
            analytics.logEvent("PollingFinished", emptyMap())
        }

        // Clearing the replay caches keeps collectors that subscribe later from receiving counter
        // or verify state left over from the trip that just stopped.
        _verifyActivatedFlow.resetReplayCache()
        _counterFlow.resetReplayCache()
        tripPollingActive = false
        tripPollingJob?.cancel()
        tripData = null
        tripParameter = null
        tripPollingToken = null
    }

    fun pollLocation() {
        // Nothing happens, and no job is cancelled, while locationParameter is null.
        locationParameter?.apply {
            // The request is built from the base parameter plus the saved token and the last
            // response's previousH3Indexes. Both are null on the first call after a stop.
            val parameter = UpdateLocationParameter.copyWithLastKey(
                this, lastEvaluatedKey = locationPollingToken,
                previousH3Indexes = locationData?.previousH3Indexes
            )

            LogInstrumentation.d("PollingProvider", "Location polling: $parameter")

            // The old job is cancelled before the active check, so a call made while inactive
            // still ends any running loop. When the job itself calls pollLocation at its end, this
            // cancels that finishing job and starts the next one.
            locationPollingJob?.cancel()
            if (!locationPollingActive) {
                return
            }

            locationPollingJob = coroutineScope.launch {
                _connect.emit("connect" to emptyArray<Any>())

                // While disposed is true, no request is sent. The loop retries every 5000 ms,
                // still emitting to _connect each time.
                if (driverUpdateChecker.disposed) {
                    delay(5000)
                    pollLocation()
                    return@launch
                }

                // Failures go through handleTripError like the trip loop's failures, so they count
                // toward the same unknown-trip counter.
                when (val result = updateLocationUseCase.executeApi(parameter)) {
                    is ApiResult.Success -> {
                        val data = result.data
                        data.data?.events?.let { events ->
                            LogInstrumentation.d("PollingProvider", events.toString())
                        }
                        // locationData is replaced before the events are handled, so the next
                        // iteration reads previousH3Indexes from this response.
                        locationData = data.data
                        handleLocationResponse(data)
                        // The server's requestInterval is raised to at least 5000 ms. For example,
                        // 3000 becomes 5000, while 12000 stays 12000.
                        val refreshInterval = data.data?.requestInterval.orZero().coerceAtLeast(5000L)
                        delay(refreshInterval)
                        pollLocation()
                    }

                    is ApiResult.Failure -> {
                        handleTripError(result)
                        // After a failure, the loop retries after a fixed 5000 ms with the same
                        // saved token and data.
                        delay(5000)
                        pollLocation()
                    }
                }
            }
        }
    }

    fun pollTrip() {
        // This mirrors pollLocation. With tripParameter null, nothing runs and no job is
        // cancelled.
        tripParameter?.apply {
            val parameter = UpdateTripParameter.withPagination(
                this, lastEvaluatedKey = tripPollingToken,
                previousH3Indexes = tripData?.previousH3Indexes
            )

            LogInstrumentation.d("PollingProvider", "Trip polling: $parameter")

            // Cancelling before the active check means a call made after stopTripPolling ends any
            // job that is still running.
            tripPollingJob?.cancel()
            if (!tripPollingActive) {
                return
            }

            tripPollingJob = coroutineScope.launch {
                _connect.emit("connect" to emptyArray<Any>())

                // The condition here is the reverse of the location loop's: while
                // tripUpdateChecker.active is true, the request is skipped and the loop retries
                // after 5000 ms.
                if (tripUpdateChecker.active) {
                    delay(5000L)
                    pollTrip()
                    return@launch
                }

                when (val result = updateTripUseCase.executeApi(parameter)) {
                    is ApiResult.Success -> {
                        val data = result.data
                        data.data?.events?.let { events ->
                            LogInstrumentation.d("PollingProvider", events.toString())
                        }
                        // tripData is set before handleTripResponse runs, so the next
                        // withPagination call reads this response's previousH3Indexes.
                        tripData = data.data
                        handleTripResponse(data)
                        // Same floor as the location loop: any interval below 5000 ms becomes
                        // 5000.
                        val refreshInterval = data.data?.requestInterval.orZero().coerceAtLeast(5000L)
                        delay(refreshInterval)
                        pollTrip()
                    }

                    is ApiResult.Failure -> {
                        // Feeds the unknown-trip counter and then retries after 5000 ms. The saved
                        // token is left as it was.
                        handleTripError(result)
                        delay(5000)
                        pollTrip()
                    }
                }
            }
        }
    }
}
