/*
 * Loads one monthly summary by the id held in saved state, publishes it as screen state, and
 * brackets the screen's visibility with start and stop tracking calls. Loading starts in init; on
 * success the subscription flag is kept in isExpanded, which onStop later reads so the stop call
 * carries the same label as the start call. Back navigation goes out through the events shared
 * flow.
 */
package app.monthlysummary.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.domain.usecase.getmonthlysummarydetail.GetMonthlySummaryDetailUseCase
import com.lorvonix.domain.usecase.updatemonthlysummary.UpdateMonthlySummaryUseCase
import app.viewmodel2.BaseViewModel2
import app.analytics.summary.MonthlySummaryAnalytics
import app.extensions.execute
import app.monthlysummary.ui.NavEvent
import app.resources.ResourceProvider
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.viewmodel2.DefaultErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MonthlySummaryDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProviderImpl,
    private val getDetailUseCase: GetMonthlySummaryDetailUseCase,
    private val updateDetailUseCase: UpdateMonthlySummaryUseCase,
    private val analytics: MonthlySummaryAnalytics,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    private val resources: ResourceProvider = resourceProvider

    private val detailState = MutableStateFlow<DetailScreenState>(DetailScreenState.Initial)
    val detailScreenState = detailState.asStateFlow()

    /**
     * Public and mutable, with destinations as the read-only view for collectors; created with no
     * replay or buffer, so an emit while nothing collects is not kept.
     */
    val events = MutableSharedFlow<NavEvent>()
    val destinations = events.asSharedFlow()

    /**
     * Stays false until a load succeeds, so onStop before that reports the history label.
     */
    var isExpanded: Boolean = false
    init {
        loadMonthlySummaryDetail()
    }

    fun loadMonthlySummaryDetail() {
        // With no id in saved state the load is skipped and the state stays Initial.
        val monthlyId = savedStateHandle.get<String>("monthlySummaryId") ?: return

        // Success runs in order: keep the subscription flag, publish Content, call the update use
        // case with the same id, log analytics, then start screen tracking; failures go to
        // showError with a default message.
        execute(
            serviceCall = { getDetailUseCase.execute(monthlyId) },
            onSuccess = { detail ->
                isExpanded = detail.isSubscribed
                detailState.emit(DetailScreenState.Content(detail))
                updateDetailUseCase.execute(monthlyId)
                analytics.logMonthlySummaryDetailShown(detail.title)
                val screenState = if (detail.isSubscribed) {
                    resources.getString(R.string.home)
                } else {
                    resources.getString(R.string.history)
                }

                appConnect.screenTracker.viewStarted(
                    ScreenTrackingAttributes(
                        MonthlySummaryDetailViewModel::class.java.simpleName,
                        screenState
                    )
                )
            },
            onError = { error ->
                showError(error, resources, DefaultErrorMessage())
            }
        )
    }

    fun onBackClicked() {
        viewModelScope.launch {
            events.emit(NavEvent.NavBack)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Same label choice as in loadMonthlySummaryDetail, so each stop call matches its start
        // call.
        var state = if(isExpanded) {
            resources.getString(R.string.home)
        } else {
            resources.getString(R.string.history)
        }
        appConnect.screenTracker.viewStopped(ScreenTrackingAttributes(
            MonthlySummaryDetailViewModel::class.java.simpleName,state
        ))
    }
}
