/*
 * Runs for each loaded campaign list: it logs the campaign ids to analytics, then sets loadState
 * to Error for an empty list or to Idle otherwise.
 */
package ui.aldavik

import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import kotlinx.coroutines.launch

internal class CampaignListLoadedHandler(private val viewModel: TieredCampaignsViewModel) :
    Function1<List<AldaVikDetailUiModel>, Unit> {
    override fun invoke(list: List<AldaVikDetailUiModel>) {
        val eventParams = mapOf(
            "campaignIdList" to list.joinToString { it.id }
        )
        viewModel.analytics.logEvent("AldaVikListView", eventParams)

        if (list.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadState.value = CampaignListState.Error
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.loadState.value = CampaignListState.Idle
            }
        }
    }
}
