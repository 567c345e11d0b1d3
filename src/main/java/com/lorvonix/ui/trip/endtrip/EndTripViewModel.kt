/*
 * Backs the end-of-trip fare screen by keeping a running total built from the taximeter fee, the
 * selected toll roads, a fee adjustment, a service fee and a single "other" toll amount. The
 * shared mutable tollRoadList and the bridge and tunnel counters are changed by the adapter
 * callbacks, by removeToll and by loadTollRoads, which restores a saved fee once the app options
 * hold toll road data. Each change calls updateTotalFee to refresh the displayed total. Collectors
 * started in init turn payment errors into error handling, and a non-error end-trip result into a
 * trip summary event.
 */
package com.lorvonix.ui.trip.endtrip

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import androidx.lifecycle.viewModelScope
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
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import com.lorvonix.domain.usecase.paymentmethodchange.PaymentMethodChangeUseCase
import com.lorvonix.domain.usecase.startpospayment.StartPosPaymentUseCase
import com.lorvonix.domain.usecase.tripdidnotoccur.TripDidNotOccurUseCase
import com.lorvonix.domain.usecase.validatefee.ValidateFeeUseCase
import com.lorvonix.widget.availability.AvailabilityState

import app.analytics.EventTracker

import viewmodel.BaseViewModel
import base.ErrorDialogType

import broadcast.BroadcastManager as Broadcaster

import delegates.lazyValue

import endtrip.TipInputController
import endtrip.TollRoadAdapter
import endtrip.TripSummaryModel

import events.Event

import app.extensions.mutableLiveDataOf
import extensions.orEmptyString
import extensions.setEvent
import extensions.toFeeString

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import candidate.onboarding.CandidateFormState as AppOptions

import payment.PaymentRepository
import payment.PosPaymentRepository

import app.resources.ResourceProvider

import result.ApiResult

import app.preferences.LocalStorage

import tollroad.TollRoadStore

import jq.TripManager

import tripevent.TripEventSource

import tripstatus.TripStatusTracker

import tripupdate.TripUpdateChecker

class EndTripViewModel(
    private val tripStatus: TripStatusTracker,
    private val tripManager: TripManager,
    private val finalizeTripUseCase: FinalizeTripUseCase,
    private val finalizeForceCashUseCase: FinalizeForceCashUseCase,
    private val changeTripFeeUseCase: ChangeTripFeeUseCase,
    validateFeeUseCase: ValidateFeeUseCase,
    private val resourceProvider: ResourceProvider,
    private val tripFeeValidator: PaymentRepository,
    private val paymentGateway: TollRoadStore,
    private val finalizePosTripUseCase: FinalizePosTripUseCase,
    private val localStorage: LocalStorage,
    private val options: AppOptions,
    private val posPaymentRepository: PosPaymentRepository,
    startPosPaymentUseCase: StartPosPaymentUseCase,
    private val checkPosStatusUseCase: CheckPosStatusUseCase,
    private val paymentMethodChangeUseCase: PaymentMethodChangeUseCase,
    private val tripEventSource: TripEventSource,
    private val tripDidNotOccurUseCase: TripDidNotOccurUseCase,
    private val changeTripFeeEventUseCase: ChangeTripFeeEventUseCase,
    private val endTripEventUseCase: EndTripEventUseCase,
    private val tripUpdateChecker: TripUpdateChecker,
    override val analytics: EventTracker,
    private val broadcasts: Broadcaster,
    private val openDranebexChatUseCase: OpenDranebexChatUseCase,
    private val getTipAmountUseCase: GetTipAmountUseCase,
) : BaseViewModel() {

    /**
     * Bridge and tunnel counters are raised when an item of that type is added and lowered in
     * removeToll, so they follow tollRoadList rather than being recomputed from it.
     */
    private var tunnelCount = 0
    private var bridgeCount = 0
    /**
     * Amount entered for the single "other" toll; it is set only by a positive value in
     * setOtherTollFee and reset to 0 when an OTHER item is removed.
     */
    private var otherTollFee = 0
    private var taximeterFee = 0
    /**
     * Cleared when the trip status stream reports END_TRIP.
     */
    private var hasPendingChanges = false
    private var isFeeEdited = false
    private var isTollEdited = false
    /**
     * Set once markCashPayment has run and never reset here.
     */
    private var isCashChecked = false
    /**
     * Monitoring flag saved in onResume so that onPause can put it back.
     */
    private var wasMonitoringPaused = false

    private val tollRoadState = lazyValue { mutableLiveDataOf<List<TollRoadDTO>>(null) }
    private val feeAmountState = lazyValue { mutableLiveDataOf<Int>(null) }

    /**
     * Each toll added through the adapter raises its type's counter, joins tollRoadList and
     * refreshes the total; an invalid fare goes through removeToll so the counters and list stay
     * in step.
     */
    val tollRoadAdapter = TollRoadAdapter(
        onTollChanged = { toll ->
            if (toll.type == TollRoadType.BRIDGE) bridgeCount++
            if (toll.type == TollRoadType.TUNNEL) tunnelCount++
            tollRoadList.add(toll)
            updateTotalFee()
        },
        onInvalidFare = { toll -> removeToll(toll) }
    )
    val tipInputController = TipInputController(
        onInputChanged = { updateTotalFee() }
    )
    /**
     * Working list of selected toll items that feeds the total; showTripSummary also inserts
     * summary rows into it and hands over this same instance.
     */
    private val tollRoadList = arrayListOf<TollRoadDTO>()
    private val cashPaymentEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val cashPaymentState: LiveData<Event<Boolean>> = cashPaymentEvent
    private val pageSubtitle = mutableLiveDataOf<String>(null)
    val pageSubtitleState: LiveData<String> get() = pageSubtitle
    private val tripEndErrorMsgEvent = mutableLiveDataOf<Event<String>>(null)
    private val tripEndErrorDisplayStripeEvent = mutableLiveDataOf<Event<String>>(null)
    private val isProcessing = mutableLiveDataOf(false)
    val isProcessingState: LiveData<Boolean> = isProcessing
    private val tipAmount = mutableLiveDataOf(0.toFeeString(withCurrencyUnit = false))
    val tipAmountState: LiveData<String> = tipAmount
    private val totalFee = mutableLiveDataOf(0.toFeeString(withCurrencyUnit = false))
    val totalFeeState: LiveData<String> = totalFee
    private val paymentCompleteEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val paymentCompleteState: LiveData<Event<Boolean>> = paymentCompleteEvent
    private val tollRoadItemEvent = mutableLiveDataOf<Event<TollRoadDTO>>(null)
    val tollRoadItemState: LiveData<Event<TollRoadDTO>> = tollRoadItemEvent
    private val removedTollIndexEvent = mutableLiveDataOf<Event<Int>>(null)
    val removedTollIndexState: LiveData<Event<Int>> = removedTollIndexEvent
    private val otherTollChanged = mutableLiveDataOf(false)
    val otherTollChangedState: LiveData<Boolean> = otherTollChanged
    private val tripSummaryEvent = mutableLiveDataOf<Event<TripSummaryModel>>(null)
    val tripSummaryState: LiveData<Event<TripSummaryModel>> = tripSummaryEvent
    private val tripEndedEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val tripEndedState: LiveData<Event<Boolean>> = tripEndedEvent
    private val tripNotAvailableEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val tripNotAvailableState: LiveData<Event<Boolean>> = tripNotAvailableEvent
    private val feeAdjustment = mutableLiveDataOf<Int?>(null)
    val feeAdjustmentState: LiveData<Int?> = feeAdjustment
    private val serviceFee = mutableLiveDataOf<Int?>(null)
    val serviceFeeState: LiveData<Int?> = serviceFee
    /**
     * Read once at construction, so a later change in local storage is not seen.
     */
    private val appUserId = localStorage.userId
    /**
     * Captured once at construction; setting tripManager.endTripFee later, as buildEndTripFee
     * does, does not update it.
     */
    private val hasTripFee = ObservableBoolean(tripManager.endTripFee != null)

    init {
        installObserver(tripEventSource)

        // Each collector runs in viewModelScope and is cancelled when the view model is cleared.
        observeTripStatus()
        observeTollRoads()
        observePayments()
        observeTripEnd()
        observeFees()
    }

    private fun observeTripStatus() {
        viewModelScope.launch {
            // collectLatest drops the handling of an older status when a newer one arrives.
            tripStatus.observeStatus().collectLatest { status ->
                if (status == TripStatusType.END_TRIP) {
                    hasPendingChanges = false
                }
            }
        }
    }

    private fun observePayments() {
        viewModelScope.launch {
            // Only error results are handled; any other payment state is ignored by this
            // collector.
            posPaymentRepository.observeResults().collect { state ->
                if (state is ApiResult.Error<*>) {
                    // Cash and processing state are reset before the error is shown, so the screen
                    // leaves its busy state even if the dialog is dismissed.
                    cashPaymentEvent.setEvent(false)
                    isProcessing.value = false
                    handlePaymentError(this@EndTripViewModel, state)
                }
            }
        }
    }

    private fun observeFees() {
        viewModelScope.launch {
            // One-shot fetch of the tip amounts into the tip input controller; it is not a stream.
            val fees = getTipAmountUseCase()
            tipInputController.setTips(fees)
        }
    }

    private fun observeTripEnd() {
        viewModelScope.launch {
            endTripEventUseCase().collectLatest { result ->
                if (result is ApiResult.Error<*>) {
                    // Errors go to the same handler as POS payment errors; any other result is
                    // treated as a finished trip.
                    handlePaymentError(this@EndTripViewModel, result)
                } else {
                    tripEndedEvent.setEvent(true)
                    showTripSummary(
                        paymentType = tripManager.paymentType,
                        baseFee = taximeterFee + (feeAdjustment.value ?: 0),
                        tip = tipAmount.value?.toIntOrNull() ?: 0,
                        serviceFee = serviceFee.value ?: 0,
                    )
                }
            }
        }
    }

    private fun observeTollRoads() {
        viewModelScope.launch {
            // Toll roads come with the app options, which may still be loading.
            while (options.tollRoadUIModel == null) {
                delay(500L)
            }
            loadTollRoads()
        }
    }

    override fun loadTollRoads() {
        pageSubtitle.value = options.endTripSubtitle.orEmptyString()

        // Runs only when a saved end-trip fee exists; otherwise only the subtitle is set.
        tripManager.endTripFee?.also { fee ->
            this.tipInputController.setText(fee.fee.toString())
            setOtherTollFee(toll = fee.tollFee)
            options.tollRoadUIModel?.run {
                for (tollRoadName in fee.tollNames) {
                    // Saved ids are matched against the option toll roads; an id with no match is
                    // skipped silently.
                    val tollRoad = tollRoads.firstOrNull { it.id == tollRoadName }
                    tollRoad?.also {
                        when (tollRoad.type) {
                            TollRoadType.BRIDGE -> bridgeCount++
                            TollRoadType.TUNNEL -> tunnelCount++
                            else -> {}
                        }
                        tollRoadList.add(tollRoad)
                        // Each restored toll emits its own item event so the list UI can add it
                        // one by one.
                        tollRoadItemEvent.setEvent(tollRoad)
                    }
                }
                // The total is refreshed only when the toll road model is present.
                updateTotalFee()
            }
        }
    }

    /**
     * Sums every fee part, with null LiveData values counted as 0. For example, taximeter 100,
     * tolls 20 and 30, adjustment null, service fee 5 and other toll 10 gives 165, formatted
     * without a currency unit.
     */
    fun updateTotalFee() {
        val newTotalFee = taximeterFee + tollRoadList.sumOf { it.fee } +
            (feeAdjustment.value ?: 0) + (serviceFee.value ?: 0) + otherTollFee
        totalFee.value = newTotalFee.toFeeString(withCurrencyUnit = false)
    }

    fun setOtherTollFee(toll: Int) {
        // Marked as changed even when the amount is zero or negative, yet only a positive amount
        // is stored and shown as an "other" row.
        otherTollChanged.value = true
        if (toll > 0) {
            otherTollFee = toll
            tollRoadItemEvent.setEvent(
                TollRoadDTO(
                    id = "other",
                    name = resourceProvider.getString(R.string.trip_endtrip_other_toll),
                    fee = toll,
                    type = TollRoadType.OTHER,
                    isExtraFeeItem = false
                )
            )
        }
    }

    /**
     * Saves only bridge and tunnel ids, and keeps the other toll as a bare amount, so
     * loadTollRoads can look up the ids again. For example, a list of bridge B1, tunnel T1 and an
     * OTHER row gives tollNames [B1, T1].
     */
    fun buildEndTripFee(): EndTripFeeModel = EndTripFeeModel(
        fee = taximeterFee,
        tollNames = tollRoadList.filter {
            it.type == TollRoadType.BRIDGE || it.type == TollRoadType.TUNNEL
        }.map { it.id }.toTypedArray(),
        tollFee = otherTollFee
    ).also { model -> tripManager.endTripFee = model }

    fun showTripSummary(
        paymentType: TripPaymentType?,
        baseFee: Int,
        tip: Int,
        serviceFee: Int,
    ) {
        // Moves the trip manager to stage 3 before the summary is built.
        tripManager.updateStage(3)
        // Rows are inserted at index 0 in the order taximeter, tip, service fee, while the other
        // toll is appended. With all present the result is service fee, tip, taximeter, existing
        // tolls, other. Each call inserts the rows again.
        tollRoadList.add(
            index = 0,
            element = TollRoadDTO(
                id = "taximeter",
                name = resourceProvider.getString(R.string.rate_trip_taximeter_fee_item),
                fee = taximeterFee,
                type = TollRoadType.OTHER,
                isExtraFeeItem = false
            )
        )

        if (tip > 0) {
            tollRoadList.add(
                index = 0,
                element = TollRoadDTO(
                    id = "extraFeeTipItem",
                    name = resourceProvider.getString(R.string.trip_end_trip_tip),
                    fee = tip,
                    type = TollRoadType.OTHER,
                    isExtraFeeItem = true
                )
            )
        }

        if (otherTollFee > 0) {
            tollRoadList.add(
                TollRoadDTO(
                    id = "other",
                    name = resourceProvider.getString(R.string.trip_endtrip_other_toll),
                    fee = otherTollFee,
                    type = TollRoadType.OTHER,
                    isExtraFeeItem = false
                )
            )
        }

        if (serviceFee > 0) {
            tollRoadList.add(
                index = 0,
                element = TollRoadDTO(
                    id = "serviceFeeItem",
                    name = resourceProvider.getString(R.string.trip_end_trip_service_fee_description),
                    fee = serviceFee,
                    type = TollRoadType.OTHER,
                    isExtraFeeItem = false
                )
            )
        }
        // The summary holds tollRoadList itself, so later changes to the list also show in it.
        tripSummaryEvent.setEvent(
            TripSummaryModel(
                type = paymentType,
                fee = baseFee,
                tip = tip,
                serviceFee = serviceFee,
                tollList = tollRoadList
            )
        )
    }

    fun markCashPayment() {
        isCashChecked = true
        // The event is true only when the trip's payment type is CASH.
        cashPaymentEvent.setEvent(tripManager.paymentType == TripPaymentType.CASH)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Monitoring is forced on while the screen is resumed, and the previous value is kept for
        // restoring.
        wasMonitoringPaused = tripManager.isMonitoringPaused
        tripManager.isMonitoringPaused = false
    }

    override fun onPause(owner: LifecycleOwner) {
        // Restored before super.onPause so the trip manager has its earlier value once the pause
        // completes.
        tripManager.isMonitoringPaused = wasMonitoringPaused
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Marks the trip DONE and broadcasts an unknown availability state carrying the
        // payment-waiting text each time the screen starts.
        tripStatus.setStatus(TripStatusType.DONE)
        broadcasts.send(
            AvailabilityState.Unknown(R.string.widget_payment_waiting)
        )
    }

    fun removeToll(tollModel: TollRoadDTO) {
        // Items are found with indexOf, which uses equals; the removed index is sent so the UI can
        // remove the same position.
        val index = tollRoadList.indexOf(tollModel)
        if (index > -1) {
            tollRoadList.removeAt(index)
            removedTollIndexEvent.setEvent(index)
        }
        // The type-based changes below run whether or not the item was found in the list.
        when (tollModel.type) {
            TollRoadType.BRIDGE -> bridgeCount--
            TollRoadType.TUNNEL -> tunnelCount--
            TollRoadType.OTHER -> {
                otherTollChanged.value = true
                otherTollFee = 0
            }

            else -> {}
        }
        updateTotalFee()
    }

    companion object {
        @JvmStatic
        fun handlePaymentError(vm: EndTripViewModel, result: ApiResult.Error<*>) {
            val exception = result.exception
            // An unavailable trip only raises its event, with no logging or dialog.
            if (exception is TripIsNotAvailableException) {
                vm.tripNotAvailableEvent.setEvent(true)
            } else {
                // Other failures are logged with their code and message, each falling back to an
                // empty string, and are then shown as a payment error dialog.
                vm.analytics.logEvent(
                    "GetPaymentError",
                    mapOf(
                        "errorCode" to exception.errorCode.orEmptyString(),
                        "errorMessage" to exception.errorMessage.orEmptyString()
                    )
                )
                vm.showUnAuthError(result, vm.resourceProvider, ErrorDialogType.PAYMENT_ERROR)
            }
        }
    }
}
