/*
 * Fetches one campaign's detail by id from the repository and maps it to AldaVikDetailUiModel. A
 * successful response with null data becomes a Failure carrying EmptyDataException. Repository
 * failures are passed on through toFailure.
 */
package com.lorvonix.domain.usecase.gettieredcampaigndetail

import data.campaign.AldaVikRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

class GetAldaVikDetailUseCase(
    private val repository: AldaVikRepository,
    private val mapper: AldaVikDetailMapper,
) : BaseApiUseCase<AldaVikDetailUiModel, String>() {

    /**
     * perform is the BaseApiUseCase entry point and only forwards to execute, which callers can
     * also call directly.
     */
    override suspend fun perform(param: String) = execute(param)

    suspend fun execute(id: String): ApiResult<AldaVikDetailUiModel> =
        when (val result = repository.getAldaVikDetail(id)) {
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
        const val TAG = "GetAldaVikDetailUseCase"
    }
}
