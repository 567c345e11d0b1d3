/*
 * Backs a toll payment screen: it keeps a list of toll roads, adds their fees to a base fee, and
 * asks a commission use case for the commission whenever that total changes. loadInitialData sets
 * the enablement flags from the injected options. It also starts collecting the total-fee state
 * flow, so each new total calls requestCommission. Nothing watches the toll list itself, so
 * calculateTotalFee must be called after the list changes. Stored toll roads and payment are reset
 * in local storage when the view model is created, and its disposables are cleared when it is
 * destroyed.
 */
package com.lorvonix.ui.pelnelin.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.PosCommissionDTO
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.parammodel.CalculatePosCommissionParameter
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.domain.usecase.calculateposcommission.CalculatePosCommissionUseCase
import com.lorvonix.domain.usecase.startpospayment.StartPosPaymentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lu.CommissionCallback
import lu.TollRoadListener
import dv.TollRoadStore
import jq.TripManager
import app.analytics.EventTracker
import result.handle
import viewmodel.BaseViewModel
import events.Event
import app.preferences.LocalStorage
import pq.PaymentRepository
import rm.asCurrency
import rm.field
import app.extensions.liveData
import yu.TollRoadCallbacks
import app.resources.ResourceProvider
import candidate.onboarding.CandidateFormState as AppOptions

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val options: AppOptions,
    private val resourceProvider: ResourceProvider,
    override val analytics: EventTracker,
    private val tripManager: TripManager,
    private val localStorage: LocalStorage,
    private val paymentService: PaymentRepository,
    private val tollRoadStore: TollRoadStore,
    private val startPaymentUseCase: StartPosPaymentUseCase,
    private val calculateCommissionUseCase: CalculatePosCommissionUseCase
) : BaseViewModel() {

    private val _isLoading = liveData<Event<Boolean>?>(null)
    val isLoadingData: LiveData<Event<Boolean>?> = _isLoading
    
    private val _selectedTollRoad = liveData<Event<TollRoadDTO>?>(null)
    val selectedTollRoadData: LiveData<Event<TollRoadDTO>?> = _selectedTollRoad

    private val _tollCount = liveData<Event<Int>?>(null)
    val tollCountData: LiveData<Event<Int>?> = _tollCount

    private val _commission = liveData<PosCommissionDTO?>(null)
    val commissionData: LiveData<PosCommissionDTO?> = _commission

    private val _isProcessing = liveData(false)
    val isProcessingData: LiveData<Boolean> = _isProcessing

    private val _isCancelled = liveData(false)
    val isCancelledData: LiveData<Boolean> = _isCancelled

    private val _amountText = liveData(0.0.asCurrency(false, false))
    val amountTextData: LiveData<String> = _amountText
    val amountField = field(0.0.asCurrency(false, false))

    private val _isPaymentEnabled = liveData(false)
    val isPaymentEnabledData: LiveData<Boolean> = _isPaymentEnabled

    private val _isCommissionEnabled = liveData(false)
    val isCommissionEnabledData: LiveData<Boolean> = _isCommissionEnabled
    
    private val _bridgeFee = liveData(0)
    val bridgeFeeData: LiveData<Int> = _bridgeFee
    
    private val _otherFee = liveData(0)
    val otherFeeData: LiveData<Int> = _otherFee
    
    private val _tunnelFee = liveData(0)
    val tunnelFeeData: LiveData<Int> = _tunnelFee

    private val bridgeTolls by lazy { mutableListOf<TollRoadDTO>() }
    private val tunnelTolls by lazy { mutableListOf<TollRoadDTO>() }

    private var baseFee = 0
    private var totalFee = 0

    /**
     * The getter below hands out this same mutable list, so callers can add or remove entries
     * directly. Totals and commission only catch up after calculateTotalFee runs.
     */
    private val _tollRoads = mutableListOf<TollRoadDTO>()
    val tollRoads get() = _tollRoads

    private val tollRoadCallbacks =
        TollRoadCallbacks(TollRoadListener(this@PaymentViewModel))

    /**
     * Runs at construction, so each new view model starts with the stored toll roads and payment
     * cleared in local storage.
     */
    init {
        localStorage.resetTollRoads()
        localStorage.resetPayment()
    }

    fun calculateTotalFee() {
        viewModelScope.launch {
            // Example: with a baseFee of 0 and tolls of 10, 5 and 7, the total is 22. A StateFlow
            // ignores a value equal to its current one, so an unchanged total sends no new
            // commission request.
            totalFee = baseFee + tollRoads.sumOf { it.fee }
            totalFeeState.value = totalFee
        }
    }

    override fun loadInitialData() {
        // If tollRoadUIModel is null, both flags keep their false defaults.
        options.tollRoadUIModel?.let {
            _isPaymentEnabled.value = it.isPaymentEnabled
            _isCommissionEnabled.value = it.isCommissionEnabled
        }
        viewModelScope.launch {
            // A StateFlow collector gets the current value first, so one request goes out at once
            // with the starting total. The collection never ends by itself and stops only when
            // viewModelScope is cancelled.
            totalFeeState.collect { requestCommission() }
        }
    }

    /**
     * Property initialisers run in declaration order and baseFee is already set by this point, so
     * the flow starts at 0.
     */
    private val totalFeeState = MutableStateFlow(baseFee)

    private suspend fun requestCommission() {
        // Bridge and tunnel fees go as per-item lists, while other fees go as a single sum. For
        // example, bridges of 10 and 5, a tunnel of 7 and another toll of 3 give bridgeFees [10,
        // 5], tunnelFees [7] and otherFees 3.
        val param = CalculatePosCommissionParameter(
            baseFee = baseFee,
            bridgeFees = bridgeFees(),
            tunnelFees = tunnelFees(),
            otherFees = otherFeeTotal()
        )

        val apiResultFlow = calculateCommissionUseCase.execute(param)

        apiResultFlow.handle(CommissionCallback(this@PaymentViewModel))
    }

    /**
     * Each of these filters reads tollRoads when it is called, so it sees the list as it stands
     * when requestCommission runs.
     */
    fun bridgeFees() = tollRoads
        .filter { it.type == TollRoadType.BRIDGE }
        .map { it.fee }

    fun otherFeeTotal() = tollRoads
        .filter { it.type == TollRoadType.OTHER }
        .sumOf { it.fee }

    fun tunnelFees() = tollRoads
        .filter { it.type == TollRoadType.TUNNEL }
        .map { it.fee }

    /**
     * The disposables are cleared before the base cleanup. The framework cancels viewModelScope,
     * including the total-fee collector, when the view model is cleared.
     */
    override fun onCleared() {
        disposables().clear()
        super.onCleared()
    }
}
