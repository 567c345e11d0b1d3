/*
 * Keeps the toll roads and extra fees picked on a card-payment screen, adds them to a base fee to
 * get a total, and asks a commission use case for the fees split by type. Entries arrive through
 * onTollRoadSelected and leave through removeTollRoad. Each change posts an event and recomputes
 * the total, which is emitted on totalFeeState. The fee getters, the total and the commission
 * request all read the one shared tollRoads list. Screen tracking starts in onStart and stops in
 * onStop with the same attributes.
 */
package app.pelnelin.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.formatLira
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.preferences.LocalStorage
import app.resources.ResourceProvider
import app.feedback2.ToastPresenter
import app.trip.TripManager
import app.ui.actions.ActionHandler as ViewModelCallback
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.PosCommissionDTO
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.parammodel.CalculatePosCommissionParameter
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.domain.usecase.calculateposcommission.CalculatePosCommissionUseCase
import com.lorvonix.domain.usecase.startpospayment.StartPosPaymentUseCase
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tollroad.TollRoadChangeListener
import result.handleResult
import app.endtrip.TextObservable

class PelneLinPaymentViewModel(
    val options: CandidateFormState,
    val resourceProvider: ResourceProvider,
    private val tracker: EventTracker,
    private val tripManager: TripManager,
    val localStorage: LocalStorage,
    private val toastPresenter: ToastPresenter,
    @JvmField val tollRoadChangeListener: TollRoadChangeListener,
    val startPaymentUseCase: StartPosPaymentUseCase,
    private val calculateCommissionUseCase: CalculatePosCommissionUseCase,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Each mutable LiveData is paired with a read-only getter that returns the same object, so
     * observers can read but only this class and its callers holding the mutable field can post.
     */
    @JvmField val loadingEvent = null.toMutableLiveData<Event<Boolean>>()
    val loadingEventLive: LiveData<Event<Boolean>>
        get() = loadingEvent
    @JvmField val tollRoadEvent = null.toMutableLiveData<Event<TollRoadDTO>>()
    val tollRoadEventLive: LiveData<Event<TollRoadDTO>>
        get() = tollRoadEvent
    @JvmField val removedIndexEvent = null.toMutableLiveData<Event<Int>>()
    val removedIndexEventLive: LiveData<Event<Int>>
        get() = removedIndexEvent
    val commissionResult = null.toMutableLiveData<PosCommissionDTO>()
    val commissionResultLive: LiveData<PosCommissionDTO>
        get() = commissionResult
    val paymentEnabled = false.toMutableLiveData()
    val paymentEnabledLive: LiveData<Boolean>
        get() = paymentEnabled
    val processing = false.toMutableLiveData()
    val processingLive: LiveData<Boolean>
        get() = processing
    /**
     * Both fee texts start as zero lira formatted with the two flags off, until a fee is computed.
     */
    val totalFeeText = (formatLira(0.0, false, false)).toMutableLiveData()
    val totalFeeTextLive: LiveData<String>
        get() = totalFeeText
    @JvmField val commissionText = (formatLira(0.0, false, false)).toMutableLiveData()
    val commissionTextLive: LiveData<String>
        get() = commissionText

    /**
     * Entries are kept in selection order; removeTollRoad reports an entry's position in this
     * list, and the fee getters filter it by type.
     */
    @JvmField val tollRoads = arrayListOf<TollRoadDTO>()
    val dispatcher = TextObservable(OnTextChangedHandler(this, 0)::invoke)
    /**
     * These counts are raised and lowered together with tollRoads, but only for BRIDGE and TUNNEL
     * entries; OTHER entries change neither count.
     */
    private var tunnelCount: Int = 0
    private var bridgeCount: Int = 0

    init {
        localStorage.isPelneLinEnabled()
        localStorage.isPelneLinRegistered()
    }

    /**
     * Starts at 0 and gets a new value each time calculateTotalFee runs.
     */
    val totalFeeState = MutableStateFlow(0)

    /**
     * Added to the toll sum in calculateTotalFee and sent as the first value of the commission
     * parameter.
     */
    @JvmField var baseFee = 0
    var totalFee = 0

    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker
            .viewStarted(
                ScreenTrackingAttributes(
                    PelneLinPaymentViewModel::class.java.simpleName,
                    resourceProvider.getString(R.string.pay_with_card)
                )
            )
    }

    override fun onExit() {
        viewModelScope.launch {
            FeeChangeObserver(this@PelneLinPaymentViewModel)
                .observeFeeChange()
        }
    }

    /**
     * Bridges and tunnels go out as lists of single fees, while OTHER fees are summed into one
     * number. For example, a bridge at 50, a tunnel at 30 and two others at 10 and 5 give [50],
     * [30] and 15. Failures go to PaymentErrorHandler.
     */
    suspend fun calculateAmount() {
        val base = baseFee
        val bridgeFees = getBridgeFees()
        val tunnelFees = getTunnelFees()
        val otherSum = getOtherFeeTotal()
        val params = CalculatePosCommissionParameter(base, otherSum, bridgeFees, tunnelFees)
        handleResult(
            calculateCommissionUseCase.executeApi(params),
            ViewModelCallback(this, 2),
            { PaymentErrorHandler(this).handle(it) }
        )
    }

    /**
     * All fees are summed whatever their type. For example, baseFee 100 with fees 50, 30 and 15
     * gives 195. totalFee is written inside the launched coroutine and then emitted.
     */
    fun calculateTotalFee() {
        viewModelScope.launch {
            val sum = tollRoads.fold(0) { acc, item -> acc + item.fee }
            totalFee = baseFee + sum
            totalFeeState.emit(totalFee)
        }
    }

    /**
     * Keeps list order and repeated fees, and is empty when no bridge was picked.
     */
    fun getBridgeFees(): ArrayList<Int> {
        return ArrayList(
            tollRoads
                .filter { it.key == TollRoadType.BRIDGE }
                .map { it.fee }
        )
    }

    /**
     * Returns 0 when there is no OTHER entry.
     */
    fun getOtherFeeTotal(): Int {
        val items = tollRoads.filter { it.key == TollRoadType.OTHER }
        var sum = 0
        items.forEach {
            sum += it.fee
        }
        return sum
    }

    fun getTunnelFees(): ArrayList<Int> {
        return ArrayList(tollRoads.filter {
            it.key == TollRoadType.TUNNEL
        }.map {
            it.fee
        })
    }

    fun removeTollRoad(tollModel: TollRoadDTO) {
        // indexOf matches by equality, so the first equal entry is the one removed; an entry that
        // is not found (-1) changes nothing and posts no event.
        val index = tollRoads.indexOf(tollModel)
        if (index >= 0) {
            tollRoads.removeAt(index)
            // The posted index is the position the entry had before removal.
            removedIndexEvent.postSuccess(index)
            when (tollModel.key) {
                TollRoadType.BRIDGE -> bridgeCount--
                TollRoadType.TUNNEL -> tunnelCount--
                else -> {}
            }
            this.calculateTotalFee()
        }
    }

    /**
     * The overlay is hidden before the base class clears its own state.
     */
    override fun onCleared() {
        overlayManager.hide()
        super.onCleared()
    }

    /**
     * Uses the same class name and title as onStart, so every start is matched by a stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker
            .viewStopped(
                ScreenTrackingAttributes(
                    PelneLinPaymentViewModel::class.java.simpleName,
                    resourceProvider.getString(R.string.pay_with_card)
                )
            )
    }

    override fun getTracker(): EventTracker {
        return tracker
    }

    // The names the payment activity and its callbacks read.
    @JvmField
    val analytics: EventTracker = tracker
    val storage: LocalStorage get() = localStorage
    val resultLiveData get() = notifier

    /** Puts the driver back to available (true) or busy (false) when the screen is left from home. */
    val availabilityUpdater = AvailabilityUpdater { available -> tripManager.setTripState(if (available) 1 else 0) }

    /**
     * Has a single abstract method, so a lambda can serve as the updater.
     */
    fun interface AvailabilityUpdater {
        fun update(available: Boolean)
    }

    /** The tunnel fees, sent next to the bridge fees when the payment starts. */
    fun getTollRoadList(): ArrayList<Int> = getTunnelFees()

    /** A toll road or extra fee picked in the toll dialog: it gets a row and joins the total. */
    fun onTollRoadSelected(toll: TollRoadDTO) {
        // The entry is added before the event is posted and the total is recomputed, so both see
        // the new list.
        tollRoads.add(toll)
        when (toll.key) {
            TollRoadType.BRIDGE -> bridgeCount++
            TollRoadType.TUNNEL -> tunnelCount++
            else -> {}
        }
        tollRoadEvent.postSuccess(toll)
        calculateTotalFee()
    }
}
