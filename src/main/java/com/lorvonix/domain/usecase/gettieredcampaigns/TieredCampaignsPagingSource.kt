/*
 * Feeds the pager with tiered campaigns. Each load calls the use case through executeApi for the
 * requested page and filter params, then returns the campaigns with hasNext. Failures become
 * LoadResult.Error. When the response reports page 0 or 1 as current, the first-page callback also
 * receives that page's campaigns.
 */
package com.lorvonix.domain.usecase.gettieredcampaigns

import com.lorvonix.domain.model.parammodel.TieredCampaignsParams
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import result.ApiResult
import pager.PageSource

class TieredCampaignsPagingSource(
    private val useCase: GetTieredCampaignsUseCase,
    private val onFirstPageLoaded: (List<AldaVikDetailUiModel>) -> Unit,
) : PageSource<TieredCampaignsParams, AldaVikDetailUiModel>() {

    private val initialPage = PAGE_ZERO + 1

    override suspend fun load(
        page: Int,
        params: TieredCampaignsParams
    ): LoadResult<AldaVikDetailUiModel> {
        return when (val apiResult = useCase.executeApi(GetTieredCampaignsUseCase.Params(
            page = page,
            pagingParams = params
        ))) {
            is ApiResult.Success -> {
                val result = apiResult.value
                val currentPage = result.currentPage
                // Checking 0 as well covers responses without pagination, since the mapper sets
                // their currentPage to 0.
                if (currentPage == initialPage || currentPage == PAGE_ZERO) {
                    onFirstPageLoaded.invoke(result.campaigns.items)
                }
                LoadResult.Page(
                    data = result.campaigns.items,
                    hasNext = result.hasNext
                )
            }
            is ApiResult.Failure -> LoadResult.Error(apiResult.error)
        }
    }

    private companion object {
        const val PAGE_ZERO = 0
    }
}
