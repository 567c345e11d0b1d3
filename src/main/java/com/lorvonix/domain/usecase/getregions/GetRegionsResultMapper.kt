/*
 * Turns the API result of a regions request into a result holding UI models. A successful response
 * whose payload is null becomes a Failure with EmptyDataException, and a present payload passes
 * its region list to GetRegionsResponseMapper. A failure is carried over through toFailure.
 */
package com.lorvonix.domain.usecase.getregions

import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.RegionListData
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.uimodel.RegionUIModel

object GetRegionsResultMapper {
    fun transform(result: ApiResult<DataResponse<RegionListData>>): ApiResult<List<RegionUIModel>> {
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data.data
                if (data == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    ApiResult.Success(GetRegionsResponseMapper.transform(data.regions))
                }
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }
}
