package ui.pelnelin.activated

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.resources.ResourceProvider
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.PosActivationApplicationCompletedDTO
import com.lorvonix.domain.usecase.posactivationpages.PosActivationPagesUseCase
import kotlinx.coroutines.launch
import result.ApiResult
import services.MobileServices

/**
 * Soft-POS (PelneLin) activated page: loads the activation pages and shows the application
 * completed one. The page offers to open the POS app, or to download it while it is not installed.
 */
class PelneLinActivatedViewModel(
    val resources: ResourceProvider,
    @JvmField val tripManager: TripManager,
    val posActivationPagesUseCase: PosActivationPagesUseCase,
    private val mobileServices: MobileServices,
    private val analytics: EventTracker
) : BaseViewModel2() {

    /** The application completed page shown by the screen. */
    val completedPageLiveData = MutableLiveData<PosActivationApplicationCompletedDTO>()
    val completedPage: LiveData<PosActivationApplicationCompletedDTO> = completedPageLiveData

    init {
        loadPage()
    }

    fun loadPage() {
        showLoading()
        viewModelScope.launch {
            val result = posActivationPagesUseCase.execute()
            showContent()
            when (result) {
                is ApiResult.Success -> completedPageLiveData.postValue(result.data.applicationCompletedPage)
                is ApiResult.Failure -> showError(result, resources) {}
            }
        }
    }

    /** Whether the POS app is installed on this device. */
    fun isPosAppInstalled(): Boolean = mobileServices.isAppInstalled()

    fun logEvent(event: String) {
        analytics.logEvent(event, emptyMap())
    }
}
