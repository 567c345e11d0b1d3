package ui.injection

import app.analytics.EventTracker
import app.extensions.execute
import app.extensions.postEmptySuccess
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider
import app.resources.ResourceProvider as StringProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import com.lorvonix.domain.usecase.getamanitoken.GetAuthenticatedAmaniTokenUseCase
import events.Event

class VerifyProfileViewModel(
    private val getAuthenticatedAmaniTokenUseCase: GetAuthenticatedAmaniTokenUseCase,
    stringProvider: ResourceProvider,
    private val analytics: EventTracker
) : BaseViewModel2() {

    private val stringProvider: StringProvider = stringProvider

    /**
     * The overlay is always hidden first; an explicit result is posted as is and skips the state
     * mapping.
     */
    fun showResult(reason: Boolean = false, arg: VerificationResult? = null) {
        overlayManager.hide()
        if (arg != null) {
            verificationResultEvent.postSuccess(arg)
            return
        }

        when {
            state == UiState.BIO_VERIFICATION && reason -> verificationResultEvent.postSuccess(VerificationResult.BIO_VERIFICATION_SUCCESS)
            // A failed biometric check posts no result; it requests biometric verification again.
            state == UiState.BIO_VERIFICATION && !reason -> bioVerificationEvent.postEmptySuccess()
            state == UiState.ADD_REFERENCE_PHOTO && reason -> verificationResultEvent.postSuccess(VerificationResult.REFERENCE_PHOTO_SUCCESS)
            state == UiState.ADD_REFERENCE_PHOTO && !reason -> verificationResultEvent.postSuccess(VerificationResult.REFERENCE_PHOTO_FAILED)
            else -> verificationResultEvent.postSuccess(VerificationResult.UNKNOWN_ERROR)
        }
    }

    private val amaniInitInfoEvent = null.toMutableLiveData<Event<AmaniInitInfoUIModel?>>()
    // A retry posts an event without content, which EventObserver skips.
    @Suppress("UNCHECKED_CAST")
    val amaniInitInfo = amaniInitInfoEvent as androidx.lifecycle.MutableLiveData<Event<AmaniInitInfoUIModel>>

    private val verificationResultEvent = null.toMutableLiveData<Event<VerificationResult>>()
    val verificationResult = verificationResultEvent

    private val bioVerificationEvent = null.toMutableLiveData<Event<Unit>>()
    val bioVerificationRequest = bioVerificationEvent

    /** Posted once the camera may be used, so that the selfie capture starts. */
    @JvmField val emptySuccessEvent = bioVerificationEvent

    private val referencePhotoEvent = null.toMutableLiveData<Event<Unit>>()
    val referencePhotoRequest = referencePhotoEvent

    private val navigationEvent = null.toMutableLiveData<Event<Unit>>()
    val navigation = navigationEvent

    /**
     * Starts as IDLE, so showResult without an explicit result reports UNKNOWN_ERROR until this is
     * set.
     */
    var state: UiState = UiState.IDLE

    override fun getTracker(): EventTracker = analytics

    /** Driver id (the flow page title) posted by the verification steps screen. */
    var driverId: String? = null
        private set

    fun setDriverId(id: String) {
        driverId = id
    }

    /** Shows or hides the flow's loading overlay. */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else showContent()
    }

    /** Shows an information message of the flow in a dialog. */
    fun showMessage(message: String) {
        showAlert(message)
    }

    /** Moves the flow on to its next screen. */
    fun navigate(unit: Unit) {
        navigationEvent.postEmptySuccess()
    }

    /** The driver chose manual (SMS) verification instead: the flow moves on to its info screen. */
    fun onManualVerificationClick() {
        state = UiState.SMS_VERIFICATION
        navigationEvent.postEmptySuccess()
    }

    /**
     * Placed after the event properties; initializers run in declaration order, so they are
     * assigned before the token fetch starts.
     */
    init {
        // On failure, retry only posts an empty amaniInitInfo event; it does not rerun the token
        // request.
        this.execute(
            serviceCall = {
                getAuthenticatedAmaniTokenUseCase.executeApi(Unit)
            },
            onSuccess = {
                this@VerifyProfileViewModel.amaniInitInfoEvent.postSuccess(it)
            },
            onError = {
                this@VerifyProfileViewModel.showError(
                    it,
                    stringProvider
                ) { this@VerifyProfileViewModel.amaniInitInfoEvent.postSuccess(null) }
            }
        )
    }
}
