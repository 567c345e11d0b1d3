/*
 * Loads one page of tiered campaigns filtered by status and maps the response to
 * TieredCampaignsUiModel. The filter's string value and the page number go to the repository. A
 * success without data becomes EmptyDataException, and repository failures are passed through.
 */
package com.lorvonix.domain.usecase.gettieredcampaigns

import data.campaign.AldaVikRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.parammodel.TieredCampaignsParams
import com.lorvonix.domain.model.uimodel.TieredCampaignsUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

class GetTieredCampaignsUseCase(
    private val repository: AldaVikRepository,
    private val mapper: TieredCampaignsMapper,
) : BaseApiUseCase<TieredCampaignsUiModel, GetTieredCampaignsUseCase.Params>() {

    enum class Filter(val value: String) {
        ACTIVE("active"),
        EXPIRED("expired");

        companion object {
            /**
             * Any string other than "active" or "expired" maps to ACTIVE, so an unknown filter
             * never throws.
             */
            fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: ACTIVE
        }
    }

    /**
     * The page is passed separately from pagingParams, and only the filter of pagingParams is read
     * here.
     */
    data class Params(
        val page: Int,
        val pagingParams: TieredCampaignsParams,
    )

    override suspend fun perform(param: Params) = execute(param)

    suspend fun execute(params: Params): ApiResult<TieredCampaignsUiModel> =
        when (val result = repository.getTieredCampaigns(
            status = params.pagingParams.filter.value,
            page = params.page
        )) {
            is ApiResult.Success -> {
                val data = result.value?.data
                if (data != null) {
                    ApiResult.Success(mapper.map(data))
                } else {
                    ApiResult.Failure(EmptyDataException)
                }
            }

            is ApiResult.Failure -> result.toFailure()
        }

    companion object {
        const val TAG = "GetTieredCampaignsUseCase"
    }
}
