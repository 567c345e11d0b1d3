package ui.pelnelin.posresult

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.isTrue
import app.preferences.LocalStorage
import app.resources.ResourceProvider
import app.pelnelin.PosResultRepository
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.usecase.getposreceipt.GetPosReceiptUseCase
import com.lorvonix.domain.usecase.updateposreceipt.UpdatePosReceiptUseCase
import com.lorvonix.domain.usecase.voidpospayment.VoidPosPaymentUseCase
import com.lorvonix.ui.trip.PaymentResult.ResultStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Instrumented
class PelneLinResultViewModel(
    val analytics: EventTracker,
    private val savedStateHandle: SavedStateHandle,
    val resourceProvider: ResourceProvider,
    private val tripManager: TripManager,
    private val localStorage: LocalStorage,
    private val posResultRepository: PosResultRepository,
    internal val getPosReceiptUseCase: GetPosReceiptUseCase,
    internal val updatePosReceiptUseCase: UpdatePosReceiptUseCase,
    internal val voidPosPaymentUseCase: VoidPosPaymentUseCase
) : BaseViewModel2() {

    /**
     * Starts at 0L and is sent unchanged in the void request.
     */
    internal var transactionId: Long = 0L
    private val _uiState = MutableStateFlow<ResultUiState>(ResultUiState.Loading)
    val uiState2: StateFlow<ResultUiState> = _uiState.asStateFlow()
    internal val _navigationEvents = MutableSharedFlow<PelneLinResultEvent>()
    val navigationEventsFlow: SharedFlow<PelneLinResultEvent> = _navigationEvents.asSharedFlow()
    /**
     * Replays the last effect to new collectors, while navigation events have no replay.
     */
    internal val dialogEvents = MutableSharedFlow<ResultEffect>(replay = 1)
    val dialogEventsFlow: SharedFlow<ResultEffect> = dialogEvents.asSharedFlow()
    internal val tripStateFlow = MutableStateFlow(SlipResultState(null, null))
    val tripState = tripStateFlow.asStateFlow()


    private val disposables = wc.b_2()
    /**
     * Both are read once at construction. initialSourceType drives the trip-state restore and is
     * saved before the link opens, while currentSourceType picks the return action.
     */
    private val initialSourceType = localStorage.getPaymentSourceType()
    internal var currentSourceType = localStorage.getPaymentSourceType()
    /**
     * Fixed at construction, so saving a new token later does not change this value.
     */
    internal val sessionToken = localStorage.getSessionToken()


    private var countDownJob: Job? = null
    internal var paymentLinkOpened = false
    internal var isOffline = false

    init {
        // Return home automatically once the countdown runs out
        countDownJob?.cancel()
        // After 45000 ms (45 s), returnHome runs on Main. viewModelScope cancels the wait if the
        // ViewModel is cleared first.
        countDownJob = viewModelScope.launch(Dispatchers.IO) {
            delay(45000)
            withContext(Dispatchers.Main) {
                returnHome()
            }
        }
    }

    fun returnHome() {
        val action = if (currentSourceType == PaymentSourceType.POST_TRIP) {
            // Any state other than a Content state holding Success, including Loading, returns to
            // the trip as Fail.
            val status = when (val currentState = _uiState.value) {
                is ResultUiState.Content -> {
                    when (currentState.result) {
                        is TransactionResult.Success -> ResultStatus.Success
                        else -> ResultStatus.Fail
                    }
                }

                else -> ResultStatus.Fail
            }
            PelneLinResultEvent.ReturnToTripEvent(status)
        } else {
            PelneLinResultEvent.FinishEvent
        }

        when (initialSourceType) {
            // Only a HOME start restores the trip state from the stored previous_state flag.
            PaymentSourceType.HOME -> tripManager.updateTripState(
                isTripStarted = localStorage.getValue("previous_state").isTrue()
            )

            else -> {}
        }

        viewModelScope.launch {
            _navigationEvents.emit(action)
        }
    }

    fun openPaymentLink(sessionToken: String, amount: String?) {
        // Saves the amount if present, the token, and a non-null initial source type before
        // opening the deeplink.
        paymentLinkOpened = true
        amount?.let { localStorage.saveAmount(it) }
        localStorage.saveSessionToken(sessionToken)

        val sourceType = initialSourceType
        if (sourceType != null) {
            localStorage.savePaymentSourceType(sourceType)
        }

        val url = "https://provisionpay.page.link/payment?paymentSessionToken=$sessionToken"
        openDeeplink(url)
    }

    override fun getTracker(): EventTracker {
        return analytics
    }
}
