/*
 * Loads one monthly summary, using the id stored in saved state, and exposes the result as a
 * StateFlow of UI state. Loading starts in init, so it runs once when the view model is created. A
 * successful load sets Success, then calls the update use case with the same id and logs an
 * analytics event with the month. Failures go to showError with the default dialog configuration.
 */
package com.lorvonix.ui.revenue.monthlysummary.detail

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import viewmodel.BaseViewModel
import base.InfoDialogConfiguration
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import com.lorvonix.domain.usecase.getmonthlysummarydetail.GetMonthlySummaryDetailUseCase
import com.lorvonix.domain.usecase.updatemonthlysummary.UpdateMonthlySummaryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import uistate.MonthlySummaryDetailUiState
import app.extensions.launchRequest

@HiltViewModel
class MonthlySummaryDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProviderImpl,
    private val getSummaryDetailUseCase: GetMonthlySummaryDetailUseCase,
    private val updateSummaryUseCase: UpdateMonthlySummaryUseCase,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    private val summaryDetailState: MutableStateFlow<MonthlySummaryDetailUiState> =
        MutableStateFlow(MonthlySummaryDetailUiState.Idle)
    /**
     * This is a read-only view; only this class writes summaryDetailState.
     */
    val summaryDetail = summaryDetailState.asStateFlow()

    /**
     * This SharedFlow has no replay, so anything emitted while no collector is active is never
     * delivered later.
     */
    private val summaryEvents = MutableSharedFlow<Event>()
    val summaryEventsFlow = summaryEvents.asSharedFlow()

    init {
        getMonthlySummaryDetail()
    }

    fun getMonthlySummaryDetail() {
        // Without a monthlySummaryId argument the call returns early and the state stays Idle.
        val monthlySummaryId: String = savedStateHandle.get<String>("monthlySummaryId") ?: return

        launchRequest(
            { getSummaryDetailUseCase(monthlySummaryId) },
            { detail: MonthlySummaryDetailUiModel ->
                summaryDetailState.value = MonthlySummaryDetailUiState.Success(detail)
                // This runs only after the detail has been put into Success state, and its result
                // is not used here.
                updateSummaryUseCase(monthlySummaryId)
                analyticsTracker.trackMonthlyDetailShown(detail.month)
            },
            { showError(it, resourceProvider, InfoDialogConfiguration.DEFAULT) }
        )
    }
}
