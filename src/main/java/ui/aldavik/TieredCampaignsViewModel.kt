/*
 * Drives a paged campaign list. getCampaigns clears pagingList and resets the lazily built pager
 * with params from the current status filter, and a pageChannel collector appends each delivered
 * page to pagingList. A second collector mirrors pager state onto the loading overlay and routes
 * failures to handlePagingError. Both collectors start in init. onCampaignClicked runs the join
 * use case.
 */
package ui.aldavik

import paging.PagingList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.parammodel.TieredCampaignsParams
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import com.lorvonix.domain.usecase.gettieredcampaigns.GetTieredCampaignsUseCase
import com.lorvonix.domain.usecase.jointieredcampaign.JoinAldaVikUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import result.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pager.ComposePager
import pager.PageSource
import pager.PageSource.LoadState
import com.lorvonix.domain.usecase.gettieredcampaigns.TieredCampaignsPagingSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class TieredCampaignsViewModel @Inject constructor(
    internal val analytics: EventTracker,
    savedStateHandle: SavedStateHandle,
    internal val resourceProvider: ResourceProvider,
    private val getTieredCampaignsUseCase: GetTieredCampaignsUseCase,
    private val joinAldaVikUseCase: JoinAldaVikUseCase,
) : BaseViewModel2() {
    /**
     * Items accumulate page after page from observePagerData and are emptied by getCampaigns; a
     * reset without a clear would append new results to old ones.
     */
    val pagingList = PagingList()

    /**
     * Created on first use, which the init coroutines trigger. Pages come from the paging source;
     * the first page's campaigns also go to CampaignListLoadedHandler, which sets loadState.
     */
    val pager: ComposePager<TieredCampaignsParams, AldaVikDetailUiModel> by lazy {
        ComposePager<TieredCampaignsParams, AldaVikDetailUiModel>(
            TieredCampaignsPagingSource(getTieredCampaignsUseCase, CampaignListLoadedHandler(this))
        )
    }
    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Starts at Loading so the list shows progress before the first page arrives.
     */
    internal val loadState = MutableStateFlow<CampaignListState>(CampaignListState.Loading)
    val loadStateFlow: StateFlow<CampaignListState> = loadState.asStateFlow()

    internal val eventChannel = MutableSharedFlow<CampaignEvent>()
    val eventFlow: SharedFlow<CampaignEvent> = eventChannel.asSharedFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * waits for collectors that are busy.
     */
    internal val effectChannel = MutableSharedFlow<CampaignEffect>()
    val effectFlow: SharedFlow<CampaignEffect> = effectChannel.asSharedFlow()

    /**
     * Status used to build the next request's params; getCampaigns(true) puts it back to Active.
     */
    internal val filterState = MutableStateFlow(CampaignStatus.Active)
    val filterStateFlow: StateFlow<CampaignStatus> = filterState.asStateFlow()

    init {
        viewModelScope.launch(exceptionHandler) {
            observePagerData()
        }
        viewModelScope.launch(exceptionHandler) {
            observePagerState()
        }
    }

    internal fun handlePagingError(throwable: Throwable) {
        // Only errors on the first page replace the list with the error state
        if (pager.currentPage <= 1) {
            viewModelScope.launch {
                loadState.value = CampaignListState.Error
            }
            // Emitted in its own coroutine so setting Error never waits on a slow or absent effect
            // collector.
            viewModelScope.launch {
                effectChannel.emit(CampaignEffect.ShowErrorDialog(getMessageDialogData(throwable.message, resourceProvider)))
            }
        }
    }

    fun getCampaigns(reset: Boolean) {
        if (reset) {
            filterState.value = CampaignStatus.Active
        }
        // Cleared at once, before the reset coroutine runs, so old campaigns disappear even if the
        // new request fails.
        pagingList.items.clear()
        viewModelScope.launch(exceptionHandler) {
            // A call with reset = false reloads with whatever status is current, mapped through
            // its apiValue.
            val filter = GetTieredCampaignsUseCase.Filter.fromValue(filterState.value.apiValue)
            val params = TieredCampaignsParams(filter = filter)
            pager.reset(params)
        }
    }

    private fun observePagerData() {
        // receiveAsFlow hands each page to a single collector, and pages are appended in the order
        // the pager sends them.
        pager.pageChannel
            .receiveAsFlow()
            .onEach { pagedData ->
                pagingList.items.addAll(pagedData)
            }.launchIn(viewModelScope)
    }

    private suspend fun observePagerState() {
        // Collects for the life of viewModelScope. Loading shows the overlay, every other state
        // hides it, and Error also goes to handlePagingError.
        pager.state.collect { loadState ->
            when (loadState) {
                is LoadState.Loading -> {
                    overlayManager.showLoading()
                }

                else -> {
                    overlayManager.hideLoading()
                }
            }
            if (loadState is LoadState.Error) {
                handlePagingError(loadState.throwable)
            }
        }
    }

    override fun getTracker(): EventTracker {
        return analytics
    }

    fun onCampaignClicked(campaignId: String) {
        // A failed join (the use case returns it, it does not throw) is shown as an error dialog
        // and leaves the list as it is.
        viewModelScope.launch(exceptionHandler) {
            val action = suspend { joinAldaVikUseCase.execute(campaignId) }
            val result = action.invoke()
            // A thrown exception bypasses this Failure check, and a successful result has no
            // follow-up here.
            if (result is ApiResult.Failure) campaignClickErrorCoroutine(result)
        }
    }
}
