package ui.injection

import app.analytics.EventTracker
import app.extensions.execute
import app.extensions.postEmptySuccess
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider
import app.resources.StringProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import com.lorvonix.domain.usecase.getamanitoken.GetAuthenticatedAmaniTokenUseCase
import events.Event as Event2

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

    private val amaniInitInfoEvent = toMutableLiveData<Event2<AmaniInitInfoUIModel>>()
    val amaniInitInfo = amaniInitInfoEvent

    private val verificationResultEvent = toMutableLiveData<Event2<VerificationResult>>()
    val verificationResult = verificationResultEvent

    private val bioVerificationEvent = toMutableLiveData<Event2<Unit>>()
    val bioVerificationRequest = bioVerificationEvent

    private val referencePhotoEvent = toMutableLiveData<Event2<Unit>>()
    val referencePhotoRequest = referencePhotoEvent

    private val navigationEvent = toMutableLiveData<Event2<Unit>>()
    val navigation = navigationEvent

    /**
     * Starts as IDLE, so showResult without an explicit result reports UNKNOWN_ERROR until this is
     * set.
     */
    var state: UiState = UiState.IDLE

    override fun getTracker(): EventTracker = analytics

    /**
     * Placed after the event properties; initializers run in declaration order, so they are
     * assigned before the token fetch starts.
     */
    init {
        // On failure, retry only posts an empty amaniInitInfo event; it does not rerun the token
        // request.
        this.execute(
            task = {
                getAuthenticatedAmaniTokenUseCase.executeApi(Unit)
            },
            onSuccess = {
                this@VerifyProfileViewModel.amaniInitInfoEvent.postSuccess(it)
            },
            onFailure = {
                this@VerifyProfileViewModel.showError(
                    it,
                    stringProvider,
                    retry = { this@VerifyProfileViewModel.amaniInitInfoEvent.postEmptySuccess() }
                )
            }
        )
    }
}
