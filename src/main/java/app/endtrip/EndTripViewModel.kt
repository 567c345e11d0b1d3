package app.endtrip

import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.TripStatusType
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
import com.lorvonix.widget.availability.AvailabilityEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import audio.player.AudioAlertPlayer
import viewmodel.BaseViewModel
import app.viewmodel2.DefaultErrorMessage
import broadcast.BroadcastManager
import app.ui.callbacks.ClickDispatcher
import events.Event
import app.extensions.formatLira
import app.extensions.mutableLiveDataOf
import app.extensions.orEmpty
import app.extensions.postSuccess
import app.trip5.ActiveFlag
import app.endtrip.PosPaymentHandler
import providers.AppResources
import providers.ContextResourceProvider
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
    context: ContextResourceProvider,
    private val appResources: AppResources,
    val tollRoadChangeListener: TollRoadChangeListener,
    val finalizePosTripUseCase: FinalizePosTripUseCase,
    val localStorage: LocalStorage,
    private val options: CandidateFormState,
    private val clickDispatcher: ClickDispatcher,
    val startPosPaymentUseCase: StartPosPaymentUseCase,
    val checkPosStatusUseCase: CheckPosStatusUseCase,
    val paymentMethodChangeUseCase: PaymentMethodChangeUseCase,
    val posPaymentProcessor: AudioAlertPlayer,
    val tripDidNotOccurUseCase: TripDidNotOccurUseCase,
    val changeTripFeeEventUseCase: ChangeTripFeeEventUseCase,
    val endTripEventUseCase: EndTripEventUseCase,
    val tripUpdateChecker: ActiveFlag,
    override val analytics: EventTracker,
    val broadcasts: BroadcastManager,
    val getTipAmountUseCase: GetTipAmountUseCase,
    private val appConnect: AppConnect,
) : BaseViewModel() {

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

    val posPaymentHandler = PosPaymentHandler({ onPosPaymentTimeout() }, ::onEndTripEvent)

    // Holds the editable taximeter fee text
    val taximeterFeeText = TextObservable { onTaximeterFeeChanged(it) }

    /**
     * Each observer runs in its own viewModelScope coroutine, so all of them stop together when
     * the view model is cleared. The screen-view start logged below pairs with viewStopped in
     * onStop.
     */
    init {
        attach(posPaymentProcessor)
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
    override fun onEndTripFeeReceived() {
        val endTripFee = tripManager.endTripFee ?: return
        taximeterFeeText.text = endTripFee.taximeterFee.toString()
        val extraFee = endTripFee.extras
        _isTollRemovalState.value = true
        if(extraFee > 0) {
            otherTollFee = extraFee
            _tollRoadItemState.postSuccess(TollRoadDTO("other", resourceProvider.getString(R.string.toll_road_other), otherTollFee, TollRoadType.OTHER))
        }
        // When options.tollRoad is null, no tolls are restored and the total is not recomputed.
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
     * This changes tollRoads itself, and that same list is handed to ZenraLixInformation.
     */
    fun showTripSummary(tripType: TripPaymentType?, fuelAmount: Int, tipFee: Int, serviceFee: Int) {
        tripManager.setTripState(1)
        // Taximeter goes in first, then tip and service fee are each pushed to index 0. The final
        // order is service fee, tip, taximeter, earlier tolls, and other last.
        tollRoads.add(0, TollRoadDTO("taximeter", resourceProvider.getString(R.string.taximeter_fee), taximeterFee, TollRoadType.OTHER))
        if(tipFee > 0)    tollRoads.add(0, TollRoadDTO("extraFeeTipItem", resourceProvider.getString(R.string.extra_fee_tip), tipFee, TollRoadType.OTHER, true))
        if(otherTollFee > 0)         tollRoads.add(TollRoadDTO("other", resourceProvider.getString(R.string.toll_road_other), otherTollFee, TollRoadType.OTHER))
        if(serviceFee > 0) tollRoads.add(0, TollRoadDTO("serviceFeeItem", resourceProvider.getString(R.string.rate_trip_service_fee), serviceFee, TollRoadType.OTHER))
        _tipAmountState.postSuccess(ZenraLixInformation(tripType, fuelAmount, tipFee, serviceFee, tollRoads))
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
        tripStatus.updateStatus(TripStatusType.DONE)
        broadcasts.send(AvailabilityEvent.ShowMessage(2132018290))
    }

    /**
     * Pairs with the viewStarted call in init.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(ScreenTrackingAttributes(EndTripViewModel::class.java.simpleName, resourceProvider.getString(R.string.end_trip)))
    }
}
