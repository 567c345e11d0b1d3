/*
 * Holds state for the monthly summaries list: a state flow of summary models that starts empty,
 * and a shared flow of Unit events for one-off signals. Both are kept private and mutable inside
 * the class and exposed only through read-only views, so only the view model can change them.
 */
package com.lorvonix.ui.revenue.monthlysummary.list

import com.lorvonix.domain.usecase.getmonthlysummaries.GetMonthlySummariesUseCase
import com.lorvonix.domain.model.uimodel.MonthlySummaryUiModel as MonthlySummarySectionUIModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import viewmodel.BaseViewModel

internal class MonthlySummaryListViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    private val monthlySummariesUseCase: GetMonthlySummariesUseCase,
) : BaseViewModel() {

    /**
     * Exposed publicly under the ResourceProvider interface type.
     */
    val baseHelper: ResourceProvider = resourceProvider

    private val summariesState = MutableStateFlow<List<MonthlySummarySectionUIModel>>(emptyList())
    val summaries = summariesState.asStateFlow()

    private val events = MutableSharedFlow<Unit>()
    val eventsFlow = events.asSharedFlow()
}
