package ui.pelnelin.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.PosActivationApplicationFormDTO
import com.lorvonix.domain.usecase.applyandactivatepos.ApplyAndActivatePosUseCase
import com.lorvonix.domain.usecase.posactivationpages.PosActivationPagesUseCase
import events.Event
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Soft-POS (PelneLin) application: loads the application form page, and applies for and
 * activates the POS when the driver accepts the terms. A successful activation opens the
 * activated screen.
 */
class PelneLinRegistrationViewModel(
    val resources: ResourceProvider,
    val posActivationPagesUseCase: PosActivationPagesUseCase,
    val applyAndActivatePosUseCase: ApplyAndActivatePosUseCase,
    private val analytics: EventTracker
) : BaseViewModel2() {

    /** The application form page shown by the screen. */
    val applicationFormLiveData = MutableLiveData<PosActivationApplicationFormDTO>()
    val progressState: LiveData<PosActivationApplicationFormDTO> = applicationFormLiveData

    /** Posted once the POS is applied for and activated. */
    val activationResult = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = activationResult

    init {
        loadPages()
    }

    fun loadPages() {
        showLoading()
        viewModelScope.launch {
            val result = GetPagesContentsAction(this@PelneLinRegistrationViewModel).invoke()
            showContent()
            when (result) {
                is ApiResult.Success -> GetPagesContentsSuccess(this@PelneLinRegistrationViewModel).invoke(result.data)
                is ApiResult.Failure -> GetPagesContentsError(this@PelneLinRegistrationViewModel).invoke(result)
            }
        }
    }

    /** Applies for and activates the POS (the form's button, once the terms are accepted). */
    fun activatePos() {
        showLoading()
        viewModelScope.launch {
            val result = ActivatePosAction(this@PelneLinRegistrationViewModel).invoke()
            showContent()
            when (result) {
                is ApiResult.Success -> ActivatePosCompletion(this@PelneLinRegistrationViewModel).invoke(result.data)
                is ApiResult.Failure -> ActivatePosError(this@PelneLinRegistrationViewModel).invoke(result)
            }
        }
    }

    fun logEvent(event: String) {
        analytics.logEvent(event, emptyMap())
    }
}
