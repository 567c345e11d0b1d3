/*
 * Loads POS revenue one page at a time, keeps its own offset between calls and maps each
 * successful page through GetPosRevenueResponseMapper.
 */
package com.lorvonix.domain.usecase.getposrevenue

import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.GetPosRevenueRequest
import com.lorvonix.domain.model.uimodel.PosRevenueUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.pos.PosRepository

class GetPosRevenueUseCase(
    private val repository: PosRepository,
) : BaseApiUseCase<PosRevenueUIModel, Int>() {

    /**
     * Paging cursor kept per instance. It starts at zero and is sent with every request.
     */
    private var offset: Int = 0

    override suspend fun perform(param: Int): ApiResult<PosRevenueUIModel> = execute(param)

    suspend fun execute(limit: Int): ApiResult<PosRevenueUIModel> {
        val request = GetPosRevenueRequest(limit, offset)
        return when (val result = repository.getRevenue(request)) {
            is ApiResult.Success -> {
                val data = result.value.data
                    ?: return ApiResult.Failure(EmptyDataException)
                val uiModel = GetPosRevenueResponseMapper.mapToUiModel(data)
                // Advanced only after a mapped success, so a failure retries the same page. With
                // limit 20, successive calls ask for offset 0, then 20, then 40.
                offset += limit
                ApiResult.Success(uiModel)
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }

    companion object {
        const val TAG = "GetPosRevenue"
    }
}
