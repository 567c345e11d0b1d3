package app.endtrip

import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.TripCompletedDTO
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.domain.usecase.changeendtripfee.ChangeTripFeeUseCase
import com.lorvonix.domain.usecase.changetripfee.ChangeTripFeeEventUseCase
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusUseCase
import com.lorvonix.domain.usecase.endtrip.EndTripEventUseCase
import com.lorvonix.domain.usecase.finalizeforcetrip.FinalizeForceCashUseCase
import com.lorvonix.domain.usecase.finalizeforcetrip.FinalizePosTripUseCase
import com.lorvonix.domain.usecase.finalizetrip.FinalizeTripUseCase
import com.lorvonix.domain.usecase.finalizetrip.GetTipAmountUseCase
import com.lorvonix.domain.usecase.paymentmethodchange.PaymentMethodChangeUseCase
import com.lorvonix.domain.usecase.startpospayment.StartPosPaymentUseCase
import com.lorvonix.domain.usecase.tripdidnotoccur.TripDidNotOccurUseCase
import com.lorvonix.domain.usecase.validatefee.ValidateFeeUseCase
import com.lorvonix.widget.availability.AvailabilityState as AvailabilityEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.extensions.execute as runRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.lorvonix.domain.model.uimodel.TipAmountUIModel
import com.lorvonix.domain.model.uimodel.EndTripUIModel
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import com.lorvonix.domain.exception.PosSoftUpdateRequiredException
import java.util.ArrayList
import audio.player.AudioAlertPlayer
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import broadcast.BroadcastManager
import events.Event
import app.extensions.formatLira
import app.extensions.mutableLiveDataOf
import app.extensions.orEmpty
import app.extensions.postSuccess
import app.trip5.ActiveFlag
import app.feedback2.ResourceProvider as AppResources
import app.resources.ResourceProvider
import result.ApiResult
import app.preferences.LocalStorage
import tollroad.TollRoadChangeListener
import app.analytics.EventTracker
import app.trip.TripManager
import candidate.onboarding.CandidateFormState
import app.trip3.TripStatusHolder

/**
 * End-trip screen state: holds the taximeter fee, toll items and extra fees, shows the running
 * total, and writes the fee model back to tripManager.
 */
class EndTripViewModel constructor(
    private val tripStatus: TripStatusHolder,
    val tripManager: TripManager,
    val finalizeTripUseCase: FinalizeTripUseCase,
    val finalizeForceCashUseCase: FinalizeForceCashUseCase,
    val changeTripFeeUseCase: ChangeTripFeeUseCase,
    val validateFeeUseCase: ValidateFeeUseCase,
    context: ResourceProvider,
    private val appResources: AppResources,
    val tollRoadChangeListener: TollRoadChangeListener,
    val finalizePosTripUseCase: FinalizePosTripUseCase,
    val localStorage: LocalStorage,
    private val options: CandidateFormState,
    val startPosPaymentUseCase: StartPosPaymentUseCase,
    val checkPosStatusUseCase: CheckPosStatusUseCase,
    val paymentMethodChangeUseCase: PaymentMethodChangeUseCase,
    val audioAlertPlayer: AudioAlertPlayer,
    val tripDidNotOccurUseCase: TripDidNotOccurUseCase,
    val changeTripFeeEventUseCase: ChangeTripFeeEventUseCase,
    val endTripEventUseCase: EndTripEventUseCase,
    val tripUpdateChecker: ActiveFlag,
    val analytics: EventTracker,
    val broadcasts: BroadcastManager,
    val getTipAmountUseCase: GetTipAmountUseCase,
    private val appConnect: AppConnect,
) : BaseViewModel2() {

    val resourceProvider: ResourceProvider = context

    var isEndTripScreenVisible = false
    var isPosPaymentStarted = false
    var isTripFinalized = false
    var isPelneLinChecked = false

    private val _isTripPaidState = mutableLiveDataOf<Event<Boolean>?>(null)
    val isTripPaidState = _isTripPaidState

    private val _isTripNotAvailableState = mutableLiveDataOf(false)
    val isTripNotAvailableState = _isTripNotAvailableState

    private val _taximeterFeeState = mutableLiveDataOf(0.formatLira(false))
    val taximeterFeeState = _taximeterFeeState

    private val _totalFeeState = mutableLiveDataOf(0.formatLira(false))
    val totalFeeState = _totalFeeState

    private val _extraFeeState = mutableLiveDataOf<Event<Boolean>?>(null)
    val extraFeeState = _extraFeeState

    private val _tollRoadItemState = mutableLiveDataOf<Event<TollRoadDTO>?>(null)
    val tollRoadItemState = _tollRoadItemState

    private val _removedTollIndexState = mutableLiveDataOf<Event<Int>?>(null)
    val removedTollIndexState = _removedTollIndexState

    private val _isTollRemovalState = mutableLiveDataOf(false)
    val isTollRemovalState = _isTollRemovalState

    private val _tipAmountState = mutableLiveDataOf<Event<ZenraLixInformation>?>(null)
    val tipAmountState = _tipAmountState

    private val _serviceFeeState = mutableLiveDataOf<Event<Boolean>?>(null)
    val serviceFeeState = _serviceFeeState

    private val _changeFeeErrorState = mutableLiveDataOf<Event<Boolean>?>(null)
    val changeFeeErrorState = _changeFeeErrorState

    private val _isTripNotAvailableStateLiveData = mutableLiveDataOf<Event<Boolean>?>(null)
    val isTripNotAvailableStateLiveData = _isTripNotAvailableStateLiveData

    private val _feeSummaryState = mutableLiveDataOf<Int?>(null)
    val feeSummaryState = _feeSummaryState

    private val _additionalFeeState = mutableLiveDataOf<Int?>(null)
    val additionalFeeState = _additionalFeeState

    val tollRoads = arrayListOf<TollRoadDTO>()

    var tunnelCount = 0
    var bridgeCount = 0
    var otherTollFee: Int = 0
    var taximeterFee: Int = 0

    var currency = localStorage.getCurrency()

    var wasTripManagerPaused: Boolean = false

    private var isScreenViewStopped = false

    val posPaymentHandler = PosPaymentHandler({ onPosPaymentTimeout() }, ::onEndTripEvent)

    // Holds the editable taximeter fee text
    val taximeterFeeText = TextObservable { onTaximeterFeeChanged(it) }

    /**
     * Each observer runs in its own viewModelScope coroutine, so all of them stop together when
     * the view model is cleared. The screen-view start logged below pairs with viewStopped in
     * onStop.
     */
    init {
        addDisposable(audioAlertPlayer)
        viewModelScope.launch { observeTripUpdates() }
        viewModelScope.launch { observeTipAmount() }
        viewModelScope.launch { observePosPayment() }
        viewModelScope.launch { observeEndTripEvents() }
        viewModelScope.launch { observeTripStatus() }

        appConnect.screenTracker.viewStarted(ScreenTrackingAttributes(EndTripViewModel::class.java.simpleName, context.getString(R.string.end_trip)))
    }

    /**
     * TripIsNotAvailableException goes to its own one-shot event with no error dialog. Other
     * failures are logged first, with an empty code or message when absent, and then shown with
     * the default message.
     */
    fun handlePaymentError(failure: ApiResult.Failure) {
        failure.error.let { baseException ->
            if (baseException is TripIsNotAvailableException) {
                _isTripNotAvailableStateLiveData.postSuccess(true)
            } else {
                analytics.logEvent(
                    "GetPaymentError",
                    mapOf(
                        "errorCode" to (baseException.errorCode.orEmpty()),
                        "errorMessage" to (baseException.description.orEmpty())
                    )
                )
                showError(failure, resourceProvider, DefaultErrorMessage())
            }
        }
    }

    /**
     * Restores the screen from a stored endTripFee and does nothing if none is stored. Extras
     * become a single "other" item.
     */
    fun onEndTripFeeReceived() {
        val endTripFee = tripManager.endTripFee ?: return
        taximeterFeeText.text = endTripFee.taximeterFee.toString()
        val extraFee = endTripFee.extras
        _isTollRemovalState.value = true
        if(extraFee > 0) {
            otherTollFee = extraFee
            _tollRoadItemState.postSuccess(TollRoadDTO("other", resourceProvider.getString(R.string.toll_road_other), otherTollFee, TollRoadType.OTHER))
        }
        taximeterFeeText.notifyChange()
        // When options.tollRoad is null, no tolls are restored and the total leaves them out.
        // Toll ids missing from bridgeTolls are skipped.
        val tollRoad = options.tollRoad ?: return
        endTripFee.tollFees.forEach {
            val tollFee = tollRoad.bridgeTolls.find { tollRoad -> tollRoad.id == it }
            if(tollFee != null) {
                when (tollFee.type) {
                    TollRoadType.TUNNEL -> tunnelCount++
                    TollRoadType.BRIDGE -> bridgeCount++
                    else -> {}
                }
                tollRoads.add(tollFee)
                _tollRoadItemState.postSuccess(tollFee)
            }
        }
        updateTotalFee()
    }

    /**
     * A null summary or additional fee counts as 0. Example: tolls 30 and 45, taximeter 200,
     * summary null, additional 10, other 15 gives 300.
     */
    fun updateTotalFee() {
        val totalFee = tollRoads.map { it.fee }.sum() + taximeterFee + (_feeSummaryState.value ?: 0) + (_additionalFeeState.value ?: 0) + otherTollFee
        val totalFeeString = totalFee.formatLira(false)
        _totalFeeState.value = totalFeeString
    }

    /**
     * Only bridge and tunnel ids are sent; the other-toll amount travels separately. The model is
     * also stored on tripManager, which is where onEndTripFeeReceived reads it back.
     */
    fun buildEndTripFeeModel(): EndTripFeeModel {
        val filteredTolls = tollRoads.filter { it.type == TollRoadType.BRIDGE || it.type == TollRoadType.TUNNEL }
        val endTripFee = EndTripFeeModel(taximeterFee,filteredTolls.map { it.id }.toTypedArray(),  otherTollFee)
        tripManager.endTripFee = endTripFee
        return endTripFee
    }

    /**
     * Returns fees, not ids, in list order.
     */
    fun getBridgeTolls(): ArrayList<Int> {
        return tollRoads.filter { it.type == TollRoadType.BRIDGE }.map { it.fee }.toCollection(ArrayList())
    }

    fun getTunnelTolls(): ArrayList<Int> {
        return tollRoads.filter { it.type == TollRoadType.TUNNEL }.map { it.fee }.toCollection(ArrayList())
    }

    /**
     * This works on a copy of tollRoads, and that copy is handed to ZenraLixInformation.
     */
    fun showTripSummary(tripType: TripPaymentType?, fuelAmount: Int, tipFee: Int, serviceFee: Int) {
        tripManager.setTripState(1)
        val tollRoads = ArrayList<TollRoadDTO>(this.tollRoads)
        // Taximeter goes in first, then tip and service fee are each pushed to index 0. The final
        // order is service fee, tip, taximeter, earlier tolls, and other last.
        tollRoads.add(0, TollRoadDTO("taximeter", resourceProvider.getString(R.string.taximeter_fee), taximeterFee, TollRoadType.OTHER))
        if(tipFee > 0)    tollRoads.add(0, TollRoadDTO("extraFeeTipItem", resourceProvider.getString(R.string.extra_fee_tip), tipFee, TollRoadType.OTHER, true))
        if(otherTollFee > 0)         tollRoads.add(TollRoadDTO("other", resourceProvider.getString(R.string.toll_road_other), otherTollFee, TollRoadType.OTHER))
        if(serviceFee > 0) tollRoads.add(0, TollRoadDTO("serviceFeeItem", resourceProvider.getString(R.string.rate_trip_service_fee), serviceFee, TollRoadType.OTHER))
        _tipAmountState.postSuccess(ZenraLixInformation(tripType ?: TripPaymentType.UNKNOWN, fuelAmount, tipFee, serviceFee, tollRoads))
    }

    /**
     * The index is taken before removal so the UI can drop the same row.
     */
    fun removeToll(tollModel: TollRoadDTO) {
        val index = tollRoads.indexOf(tollModel)
        if(index > -1) {
            tollRoads.removeAt(index)
            _removedTollIndexState.postSuccess(index)
        }
        // Counters and otherTollFee change by type even when the item was not in the list.
        when(tollModel.type) {
            TollRoadType.TUNNEL -> tunnelCount--
            TollRoadType.BRIDGE -> bridgeCount--
            TollRoadType.OTHER -> {
                _isTollRemovalState.value = true
                otherTollFee = 0
            }
        }
        updateTotalFee()
    }

    override fun onPause(owner: LifecycleOwner) {
        tripManager.enabled = wasTripManagerPaused
        super.onPause(owner)
    }

    /**
     * Saves tripManager's enabled flag and disables it while the screen is in front. onPause
     * writes the saved value back.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        wasTripManagerPaused = tripManager.enabled
        tripManager.enabled = false
    }

    /**
     * Marks the trip DONE every time the screen starts, not only the first time.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (isScreenViewStopped) {
            isScreenViewStopped = false
            appConnect.screenTracker.viewStarted(ScreenTrackingAttributes(EndTripViewModel::class.java.simpleName, resourceProvider.getString(R.string.end_trip)))
        }
        tripStatus.updateStatus(TripStatusType.DONE)
        broadcasts.send(AvailabilityEvent.Unknown(2132018290))
    }

    /**
     * Pairs with the viewStarted call in init or onStart.
     */
    override fun onStop(owner: LifecycleOwner) {
        isScreenViewStopped = true
        appConnect.screenTracker.viewStopped(ScreenTrackingAttributes(EndTripViewModel::class.java.simpleName, resourceProvider.getString(R.string.end_trip)))
    }

    // ---- Members the end-trip screen reads ----

    /** The screen's one-shot states start empty (a null Event); posting wraps the value. */
    private fun <T> MutableLiveData<Event<T>?>.postSuccess(data: T) = postValue(Event(data))

    private val TollRoadDTO.type: TollRoadType get() = key

    /** The toll roads of the app options (tunnels and bridges the dialog offers). */
    val tollRoadOptions get() = options.tollRoad

    /** The editable taximeter fee, bound to the form. */
    val onTollSelected: TextObservable get() = taximeterFeeText

    /** Service fee of the trip as last reported. */
    var serviceFee: Double = 0.0

    val posStatusLiveData = mutableLiveDataOf<Event<Boolean>>(null)
    val posStatusEventLiveData: LiveData<Event<Boolean>> get() = posStatusLiveData
    val isVersionUpgradeNeededLiveData = mutableLiveDataOf<Boolean?>(null)
    val isPelneLinReadyToUseLiveData = mutableLiveDataOf<Boolean?>(null)
    val isPelneLinCompatibleLiveData = mutableLiveDataOf<Boolean?>(null)
    val isPelneLinPinSetLiveData = mutableLiveDataOf<Boolean?>(null)
    val paymentErrorLiveData = mutableLiveDataOf<Event<Boolean>>(null)
    val getTipAmountErrorLiveData = mutableLiveDataOf<Event<Boolean>>(null)
    val tipAmountLiveData = mutableLiveDataOf<TipAmountUIModel>(null)
    val serviceFeeLiveData = mutableLiveDataOf<Event<Double>>(null)
    val feeSummaryLiveData = mutableLiveDataOf<Event<Boolean>>(null)
    val tollDialogEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val totalFeeLiveData: LiveData<String> get() = totalFeeState
    val isPaymentCompletedLiveData: LiveData<Event<Boolean>?> get() = isTripPaidState
    val tollRoadItemLiveData: LiveData<Event<TollRoadDTO>?> get() = tollRoadItemState
    val removedTollIndexLiveData: LiveData<Event<Int>?> get() = removedTollIndexState
    val isTripNotAvailableLiveData: LiveData<Event<Boolean>?> get() = isTripNotAvailableStateLiveData
    val changeFeeErrorLiveData: MutableLiveData<Event<Boolean>?> get() = changeFeeErrorState
    private val _tollCountState = mutableLiveDataOf(0)
    val tollCountState: LiveData<Int> get() = _tollCountState

    /** The popups of the end-trip screen (the end button's amount popup). */
    fun resultLiveData() = notifier

    /** The form's call form: [coroutine] runs with the loading overlay, then [success] or [error], then [block]. */
    fun <T> execute(
        coroutine: suspend () -> ApiResult<T>,
        success: suspend (T) -> Unit = {},
        error: suspend (ApiResult.Failure) -> Unit = {},
        block: suspend () -> Unit = {},
    ) = runRequest(coroutine, success, error, block)

    fun <T> postValue(liveData: MutableLiveData<T>, value: T) = liveData.postValue(value)

    fun postAction(liveData: MutableLiveData<Event<Boolean>>) = liveData.postSuccess(true)

    /** Status of the soft POS for this app version (see [PelneLinStatus]). */
    val checkPelneLinStatusUseCase = PelneLinStatusCheck()

    /**
     * After a POS trip is finalized the summary is shown with the tip and service fee fetched for
     * the trip (0 when they did not arrive).
     */
    val addFinalizePosTripUseCase: (Any?, Any?) -> Unit = { tip, service ->
        showTripSummary(tripManager.paymentType, taximeterFee, (tip as? Int) ?: 0, (service as? Int) ?: 0)
    }

    data class PelneLinStatus(
        val isVersionUpgradeNeeded: Boolean,
        val isReadyToUse: Boolean,
        val isCompatible: Boolean,
        val isPinSet: Boolean,
        val isConnected: Boolean?,
    )

    /**
     * Asks the backend whether the soft POS of this version can take the payment; ready and PIN
     * follow the stored registration, and a soft update requirement means an upgrade is needed.
     */
    inner class PelneLinStatusCheck {
        suspend operator fun invoke(versionCode: Long): ApiResult<PelneLinStatus> =
            when (val result = checkPosStatusUseCase(versionCode)) {
                is ApiResult.Success -> ApiResult.Success(
                    PelneLinStatus(false, localStorage.isPelneLinEnabled(), true, localStorage.isPelneLinRegistered(), true)
                )
                is ApiResult.Failure ->
                    if (result.error is PosSoftUpdateRequiredException) {
                        ApiResult.Success(PelneLinStatus(true, localStorage.isPelneLinEnabled(), false, localStorage.isPelneLinRegistered(), null))
                    } else {
                        result
                    }
            }
    }

    /**
     * Waits for the result of a started POS payment: the trip's completion goes to [onEndTripEvent]
     * and ends the wait; [onTimeout] runs when none arrives in time. (The top-level
     * app.endtrip.PosPaymentHandler is the compiled form of the reference to onEndTripEvent, written
     * for members another version of this view model has; it stays out of the build.)
     */
    inner class PosPaymentHandler(private val onTimeout: () -> Unit, private val onEndTripEvent: (TripCompletedDTO) -> Unit) {
        private var job: Job? = null

        fun accept(event: TripCompletedDTO) {
            stop()
            onEndTripEvent(event)
        }

        /** The fees of a finalized trip were changed: the wait ends and the summary shows them. */
        fun accept(update: FinalizeTripUIModel) {
            stop()
            tollStatusHandler(update)
        }

        fun start() {
            job?.cancel()
            job = viewModelScope.launch {
                delay(POS_PAYMENT_TIMEOUT_MILLIS)
                onTimeout()
            }
        }

        fun stop() {
            job?.cancel()
            job = null
        }
    }

    private fun onPosPaymentTimeout() {
        isPosPaymentStarted = false
        posStatusLiveData.postSuccess(false)
        paymentErrorLiveData.postSuccess(true)
    }

    /** The POS payment is in progress: its result is awaited until the timeout. */
    fun tollStatusStartPosPolling() = posPaymentHandler.start()

    private fun onTaximeterFeeChanged(text: String) {
        taximeterFee = text.toIntOrNull() ?: 0
        _taximeterFeeState.value = taximeterFee.formatLira(false)
        updateTotalFee()
    }

    /** The add-toll row opens the toll dialog. */
    fun onTollAddClick(activeTrip: EndTripUIModel) = tollDialogEvent.postSuccess(true)

    /** The extra-fee row opens the toll dialog as well, for a typed other fee. */
    fun onScreenTouch() = tollDialogEvent.postSuccess(true)

    /**
     * A bridge picked in the toll dialog (ViewStateHandler case 1): counted, listed, its row posted
     * and the total updated, as a picked tunnel is (ViewUpdater case 3).
     */
    fun onTollRoadSelected(tollRoad: TollRoadDTO) {
        when (tollRoad.type) {
            TollRoadType.TUNNEL -> tunnelCount++
            TollRoadType.BRIDGE -> bridgeCount++
            else -> {}
        }
        tollRoads.add(tollRoad)
        _tollRoadItemState.postSuccess(tollRoad)
        updateTotalFee()
    }

    /** The tunnel fees, logged with the bridge fees as the trip's toll amount. */
    fun getSelectedTolls(): ArrayList<Int> = getTunnelTolls()

    /** The finalized (or fee-changed) trip is paid: its summary shows with the fees the backend took. */
    fun tollStatusHandler(tollStatus: FinalizeTripUIModel) {
        isTripFinalized = true
        _isTripPaidState.postSuccess(true)
        serviceFee = tollStatus.serviceFee.toDouble()
        showTripSummary(tollStatus.paymentMethod, tollStatus.totalFee, tollStatus.tip, tollStatus.serviceFee)
    }

    fun indicatePaymentSuccess() {
        posPaymentHandler.stop()
        isPosPaymentStarted = false
        posStatusLiveData.postSuccess(false)
        _isTripPaidState.postSuccess(true)
    }

    fun indicatePaymentError() {
        posPaymentHandler.stop()
        isPosPaymentStarted = false
        posStatusLiveData.postSuccess(false)
    }

    fun indicatePelneLinSuccess() {
        isPelneLinChecked = true
    }

    fun indicatePelneLinError() {
        isPelneLinChecked = false
    }

    /** The soft POS cannot take this payment: the driver is told so. */
    fun pelneLinNotReadyToUseDialog() {
        isPelneLinChecked = false
        showAlert(resourceProvider.getString(R.string.common_error_message))
    }

    /** The rider's support chat was closed; the fee check starts over. */
    fun onCloseAnswer() = updateTotalFee()

    /** The POS screen was closed before a result: the trip is finalized here instead. */
    fun endTripByPosClosed() {
        isPosPaymentStarted = false
        posPaymentHandler.stop()
        posStatusLiveData.postSuccess(false)
    }

    fun onTipAmountChanged(tip: TipAmountUIModel) {
        _feeSummaryState.value = tip.tipAmount
        _additionalFeeState.value = tip.serviceFee
        serviceFee = tip.serviceFee.toDouble()
        updateTotalFee()
    }

    /** The payment is done and the rating screen opens (PelneLinCallback): no POS result is awaited any more. */
    fun onPaymentConfirmed() {
        posPaymentHandler.stop()
        isTripFinalized = true
    }

    fun onPaymentCompleted(paid: Event<Boolean>?) {
        if (paid?.peekContent() == true) isTripFinalized = true
    }

    fun onFeeSummaryVisibilityChanged(visible: Boolean) {
        if (!visible) _feeSummaryState.value = null
    }

    fun onTripEndNotAvailable(notAvailable: Boolean) {
        if (notAvailable) tripManager.setTripState(1)
    }

    fun indicateFeeChangeSuccess(changed: Boolean) {
        if (changed) updateTotalFee()
    }

    fun onPosStatusChanged(started: Boolean) {
        isPosPaymentStarted = started
    }

    fun onTollRoadSelectionCountChanged(count: Int) {
        _isTollRemovalState.value = count > 0 || otherTollFee > 0
    }

    fun onExtraFeeChanged(extra: Event<Boolean>?) {
        if (extra?.peekContent() == true) updateTotalFee()
    }

    /** The first toll of a QR-scanned trip must be scanned before the trip ends. */
    fun indicateScanFirstTollRoadQr(dismissed: Boolean) {
        if (dismissed) updateTotalFee()
    }

    // ---- Trip events while the screen is open ----

    /** The rider changed the fee: the trip counts as paid. */
    private suspend fun observeTripUpdates() {
        changeTripFeeEventUseCase.subscribe().collect {
            isTripFinalized = true
            _isTripPaidState.postSuccess(true)
        }
    }

    /** The payment method of the trip changed; the service fee row follows a cash trip. */
    private suspend fun observeTipAmount() {
        paymentMethodChangeUseCase.subscribe.collect { dto ->
            tripManager.paymentType = dto.payment
            _serviceFeeState.postSuccess(dto.isCash && isPelneLinChecked)
        }
    }

    /** The trip did not take place: the driver goes back to available. */
    private suspend fun observePosPayment() {
        tripDidNotOccurUseCase.subscribe.collect {
            tripManager.setTripState(1)
            _isTripNotAvailableStateLiveData.postSuccess(true)
        }
    }

    /** The trip was completed (paid) on the backend: the POS wait ends and the summary shows. */
    private suspend fun observeEndTripEvents() {
        endTripEventUseCase.subscribe().collect { posPaymentHandler.accept(it) }
    }

    private fun onEndTripEvent(dto: TripCompletedDTO) {
        isPosPaymentStarted = false
        isTripFinalized = true
        showTripSummary(dto.paymentType, taximeterFee, dto.tip, dto.serviceFee)
    }

    /** Whether the end-trip screen is in front, for the POS result handling. */
    private suspend fun observeTripStatus() {
        foreground.collect { isEndTripScreenVisible = it }
    }

    companion object {
        /** How long a started POS payment is awaited. */
        const val POS_PAYMENT_TIMEOUT_MILLIS = 120_000L
    }
}
