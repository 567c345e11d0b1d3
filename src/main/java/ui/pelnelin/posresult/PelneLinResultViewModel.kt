/*
 * Holds the state of the POS result screen: a UI state flow that starts in Loading, a navigation
 * event flow, a replayed dialog and effect flow, and a trip slip state. The payment source type
 * and session token are read from local storage once, at construction. A 45-second job started in
 * init calls returnHome. Button handlers hand their work to small action classes that receive this
 * view model and reach back into its internal flows and use cases. openPaymentLink persists the
 * data the payment flow reads before it opens the deeplink.
 */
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
import com.lorvonix.R
import disposables.DisposableRegistry

@Instrumented
class PelneLinResultViewModel(
    val analytics: EventTracker,
    internal val savedStateHandle: SavedStateHandle,
    val resourceProvider: ResourceProvider,
    internal val tripManager: TripManager,
    internal val localStorage: LocalStorage,
    @JvmField val posResultRepository: PosResultRepository,
    internal val getPosReceiptUseCase: GetPosReceiptUseCase,
    internal val updatePosReceiptUseCase: UpdatePosReceiptUseCase,
    internal val voidPosPaymentUseCase: VoidPosPaymentUseCase
) : BaseViewModel2() {

    /**
     * Passed to the void call; stays 0 until something assigns it.
     */
    internal var transactionId: Long = 0L
    private val _uiState = MutableStateFlow<ResultUiState>(ResultUiState.Loading)
    val uiState2: StateFlow<ResultUiState> = _uiState.asStateFlow()
    /**
     * A mutable view of the same state, so action classes in this package can write it; uiState2
     * is the read-only view for the UI.
     */
    internal val uiStateFlow: MutableStateFlow<ResultUiState> get() = _uiState
    /**
     * There is no replay or buffer, so an event emitted while no collector is subscribed is
     * dropped.
     */
    internal val _navigationEvents = MutableSharedFlow<PelneLinResultEvent>()
    val navigationEventsFlow: SharedFlow<PelneLinResultEvent> = _navigationEvents.asSharedFlow()
    /**
     * A replay of one lets a screen that subscribes late, for example after recreation, still see
     * the last dialog or snackbar; each new collector receives it again.
     */
    internal val dialogEvents = MutableSharedFlow<ResultEffect>(replay = 1)
    val dialogEventsFlow: SharedFlow<ResultEffect> = dialogEvents.asSharedFlow()
    internal val tripStateFlow = MutableStateFlow(SlipResultState(null, null))
    val tripState = tripStateFlow.asStateFlow()


    private val disposables = DisposableRegistry()
    /**
     * Both fields read the same stored value. initialSourceType is fixed and decides the
     * trip-state reset and what openPaymentLink saves. currentSourceType can change and decides
     * the navigation action.
     */
    internal val initialSourceType = localStorage.getPaymentSourceType()
    internal var currentSourceType = localStorage.getPaymentSourceType()
    /**
     * Read once, so a token saved later by openPaymentLink does not update this field.
     */
    internal val sessionToken = localStorage.getSessionToken()


    private var countDownJob: Job? = null
    internal val barcodeEncoder = QrBitmapEncoder()
    /**
     * Set by openPaymentLink and never reset in this class.
     */
    internal var paymentLinkOpened = false
    internal var isOffline = false

    init {
        // Return home automatically once the countdown runs out
        countDownJob?.cancel()
        // The countdown waits on IO and switches to Main for returnHome, which reads state and
        // emits navigation.
        countDownJob = viewModelScope.launch(Dispatchers.IO) {
            delay(45000)
            withContext(Dispatchers.Main) {
                returnHome()
            }
        }
    }

    fun returnHome() {
        // For example, a POST_TRIP source with Content(Success) gives ReturnToTrip(Success).
        // POST_TRIP while still Loading, or with any other result, gives ReturnToTrip(Fail). Any
        // other source gives FinishEvent.
        val action = if (currentSourceType == PaymentSourceType.POST_TRIP) {
            val status = when (val currentState = _uiState.value) {
                is ResultUiState.Content -> {
                    when (currentState.result) {
                        is TransactionResult.Success -> ResultStatus.Success
                        else -> ResultStatus.Fail
                    }
                }

                else -> ResultStatus.Fail
            }
            PelneLinResultEvent.ReturnToTrip(status)
        } else {
            PelneLinResultEvent.FinishEvent
        }

        // Only a flow that began at HOME restores the trip's online flag from the stored
        // previous_state value.
        when (initialSourceType) {
            PaymentSourceType.HOME -> tripManager.updateTripState(
                online = localStorage.getValue("previous_state").isTrue()
            )

            else -> {}
        }

        // Emitting needs a coroutine, so returnHome can still be called from non-suspending code
        // such as the countdown and click handlers.
        viewModelScope.launch {
            _navigationEvents.emit(action)
        }
    }

    fun openPaymentLink(sessionToken: String, amount: String?) {
        paymentLinkOpened = true
        // A null amount keeps whatever amount was stored before.
        amount?.let { localStorage.saveAmount(it) }
        localStorage.saveSessionToken(sessionToken)

        // The initial source type is saved, not currentSourceType, and a null one is not written.
        val sourceType = initialSourceType
        if (sourceType != null) {
            localStorage.savePaymentSourceType(sourceType)
        }

        val url = "https://provisionpay.page.link/payment?paymentSessionToken=$sessionToken"
        // Every value above is stored before the deeplink opens.
        openDeeplink(url)
    }

    /** The loading overlay shown while a POS result is read. */
    fun pelneLinHelper() = overlayManager

    /** Analytics of this result. */
    internal val pelneLinTracker: PosResultRepository get() = posResultRepository

    /** Without the POS data or a session token the payment counts as failed. */
    fun handleInvalidResult() {
        showContent()
        // The cause text is the generic card error message, and isEndTripPelneLin is true only for
        // a POST_TRIP source.
        _uiState.value = ResultUiState.Content(
            TransactionResult.Fail(
                isEndTripPelneLin = currentSourceType == PaymentSourceType.POST_TRIP,
                cause = resourceProvider.getString(R.string.default_card_error_message)
            )
        )
    }

    suspend fun getVoidResult() = VoidResultCoroutine(this)

    /**
     * The void button of a result, or the retry action of its failure snackbar (isRetry): asks to
     * confirm the void.
     */
    fun onSendSlipClicked(isRetry: Boolean) {
        // Only the retry path is tracked; a first click sends no analytics event.
        if (isRetry) {
            posResultRepository.trackEvent("pelneLin_void_snackbar_retry_clicked")
        }
        // Runs in viewModelScope, so the dialog emission is cancelled if the view model is
        // cleared.
        viewModelScope.launch { OnVoidTransactionClicked(this@PelneLinResultViewModel)() }
    }

    /** The receipt link of the session, shown as slip and QR code. */
    suspend fun generateQrCode(sessionToken: String) = GenerateQrCodeCoroutine(this, sessionToken)

    fun onQrCodeGenerated(qrData: String, size: Int) {
        viewModelScope.launch { QrBitmapCoroutine(qrData, this@PelneLinResultViewModel, size) }
    }

    fun onReturnHomeClicked() = SlipFunctionRef(this)()

    fun onMakeTransactionClicked() = VoidCheckFunctionRef(this)()

    suspend fun updatePosFailed(receiptId: String, failureReason: String) =
        UpdatePosFailed(this, receiptId, failureReason)()

    suspend fun getPosResponse(result: TransactionResult) = PosResponseCoroutine(this, result)

    override fun getTracker(): EventTracker {
        return analytics
    }
}
