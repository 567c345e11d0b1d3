package ui.aldavik.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.resources.ResourceProvider
import app.snackbar.DialogData
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.usecase.gettieredcampaigndetail.GetAldaVikDetailUseCase
import com.lorvonix.domain.usecase.jointieredcampaign.JoinAldaVikUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Tiered campaign (AldaVik) detail: loads the campaign named by the "campaignId" argument, joins it
 * on request, and tells the screen about join results and the fragment about leaving.
 */
@HiltViewModel
class AldaVikDetailViewModel @Inject constructor(
    internal val analytics: EventTracker,
    internal val savedStateHandle: SavedStateHandle,
    internal val resourceProvider: ResourceProvider,
    internal val getDetailUseCase: GetAldaVikDetailUseCase,
    internal val joinUseCase: JoinAldaVikUseCase,
) : BaseViewModel2() {

    /** Loading until the campaign arrives. */
    internal val mutableState = MutableStateFlow<AldaVikDetailState>(AldaVikDetailState.LoadingState)
    val state: StateFlow<AldaVikDetailState> = mutableState.asStateFlow()

    internal val joinResults = MutableSharedFlow<AldaVikDetailEvent>()
    val joinResultFlow: SharedFlow<AldaVikDetailEvent> = joinResults.asSharedFlow()

    /** Navigation the fragment carries out (BaseViewModel2's navigationEvents are agreement pages). */
    internal val backEvents = MutableSharedFlow<DetailEvent>()
    val navigationEventFlow: SharedFlow<DetailEvent> = backEvents.asSharedFlow()

    init {
        val campaignId = savedStateHandle.get<String>("campaignId")
        if (campaignId != null) {
            // Opened with the join flag (a join link), the campaign is joined right away; the
            // join reloads the page when it succeeds.
            if (savedStateHandle.get<Boolean>("campaignJoin") == true) {
                onJoinCampaignClicked(campaignId)
            } else {
                getCampaign(campaignId, showError = false)
            }
        }
    }

    /**
     * Loads the campaign; with [showError] the couldn't-join snackbar follows the loaded page.
     */
    fun getCampaign(campaignId: String, showError: Boolean) {
        viewModelScope.launch {
            when (val result = GetCampaignContinuation(this@AldaVikDetailViewModel, campaignId)()) {
                is ApiResult.Success -> CampaignLoadedHandler(this@AldaVikDetailViewModel, showError, campaignId)(result.data)
                is ApiResult.Failure -> CampaignFailureHandler(this@AldaVikDetailViewModel)(result)
            }
        }
    }

    fun onJoinCampaignClicked(campaignId: String) {
        JoinNowClickAction(this)(campaignId)
    }

    fun onBackClicked() {
        viewModelScope.launch { BackClickedLambda(this@AldaVikDetailViewModel)() }
    }

    fun buildErrorDialog(result: ApiResult.Failure, resources: ResourceProvider, callback: () -> Unit): DialogData =
        getErrorDialogData(result, resources, callback)
}
