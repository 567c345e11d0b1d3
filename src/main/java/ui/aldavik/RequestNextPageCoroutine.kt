/*
 * Loads the next page through pager, converting the current filter state's apiValue into the use
 * case's Filter to build the params.
 */
package ui.aldavik

import com.lorvonix.domain.model.parammodel.TieredCampaignsParams
import com.lorvonix.domain.usecase.gettieredcampaigns.GetTieredCampaignsUseCase

internal suspend fun TieredCampaignsViewModel.requestNextPageCoroutine() {
    val filter = GetTieredCampaignsUseCase.Filter.fromValue(filterState.value.apiValue)
    pager.loadNextPage(
        TieredCampaignsParams(filter)
    )
}
