package com.lorvonix.domain.usecase.mirinia

import api.TripApi
import result.ApiResult
import result.castFailure
import com.lorvonix.domain.model.uimodel.MiriNiaUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

/**
 * Retrieves all available regions for user selection.
 */
class GetAllRegionsUseCase(
    private val tripRepository: TripApi,
    private val mapper: GetAllRegionsMapper
) : BaseApiUseCase<MiriNiaUiModel, Unit>() {

    /**
     * Both entry points give the same result. A getRegions failure passes through unchanged, and a
     * success maps the nested data, which must be non-null or it throws.
     */
    override suspend fun perform(param: Unit): ApiResult<MiriNiaUiModel> = execute()

    /**
     * Fetches regions from backend and maps to UI model.
     * Returns error result on failure.
     */
    suspend fun execute(): ApiResult<MiriNiaUiModel> =
        when (val regionsResult = tripRepository.getRegions()) {
            is ApiResult.Success -> ApiResult.Success(
                mapper.mapFrom(regionsResult.data.data!!)
            )
            is ApiResult.Failure -> castFailure(regionsResult)
        }

    companion object {
        private const val TAG = "GetAllRegionsUseCase"
    }
}
