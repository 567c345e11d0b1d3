/*
 * Keeps the monthly summary list for a Compose screen and turns item clicks into one-off
 * navigation events. A load runs the use case through launchApiCall: a success replaces the list
 * in a state flow, and an error goes to showError with a default message. The base class's
 * loadData starts that load, and the screen collects monthlySummariesFlow and calls
 * onMonthlySummaryItemClicked.
 */
package monthlysummary

import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider as TextProvider
import app.feedback2.ResourceProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import app.extensions.execute as launchApiCall
import com.lorvonix.domain.model.uimodel.MonthlySummaryUiModel
import com.lorvonix.domain.usecase.getmonthlysummaries.GetMonthlySummariesUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MonthlySummaryListViewModel(
    resourceProvider: ResourceProvider,
    internal val getMonthlySummariesUseCase: GetMonthlySummariesUseCase,
) :BaseViewModel2(){

    internal val resourceProvider: TextProvider = resourceProvider

    /**
     * Starts as an empty list, so the screen draws no rows until the first successful load; a
     * StateFlow also skips a new list equal to the current one.
     */
    internal val monthlySummariesState = MutableStateFlow<List<MonthlySummaryUiModel>>(emptyList())
    val monthlySummariesFlow = monthlySummariesState.asStateFlow()

    /**
     * No replay and no buffer, so emit waits for current collectors, and an event sent while
     * nothing collects is dropped rather than kept.
     */
    private val clickEvents = MutableSharedFlow<MonthlySummaryEvent>()
    val clickEventsFlow = clickEvents.asSharedFlow()

    fun getMonthlySummaries() {
        launchApiCall(
            serviceCall = { getMonthlySummariesUseCase.execute() },
            onSuccess = { monthlySummaries -> monthlySummariesState.emit(monthlySummaries) },
            onError = { error -> showError(error, resourceProvider, DefaultErrorMessage()) },
        )
    }

    /** The list is drawn by Compose from monthlySummariesFlow; no static texts are posted. */
    override val listItems: LiveData<*> = MutableLiveData<Any?>()

    override fun loadData() = getMonthlySummaries()

    fun onMonthlySummaryItemClicked(monthlySummaryId: String) {
        viewModelScope.launch {
            clickEvents.emit(MonthlySummaryEvent.OpenMonthlySummaryDetail(id = monthlySummaryId))
        }
    }

}
