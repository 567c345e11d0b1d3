/*
 * Loads one page of past trips. It builds a PastTripsRequest from the parameter's trip type and
 * skip count, calls TripApi.getPastTrips, and lets GetPastTripsResultMapper turn the response into
 * trip rows or a failure. The work is a single suspend call, with no state kept between calls.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips

import api.TripApi
import com.lorvonix.data.model.request.PastTripsRequest
import com.lorvonix.domain.model.parammodel.PastTripParamModel
import com.lorvonix.domain.model.uimodel.MineTorUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class GetPastTripsUseCase(
    private val repository: TripApi,
    private val getPastTripsResultMapper: GetPastTripsResultMapper
) : BaseApiUseCase<List<MineTorUIModel>, PastTripParamModel>() {
    /**
     * BaseApiUseCase entry point; it only forwards to execute.
     */
    override suspend fun perform(param: PastTripParamModel): ApiResult<List<MineTorUIModel>> {
        return execute(param)
    }

    suspend fun execute(
        paramModel: PastTripParamModel
    ): ApiResult<List<MineTorUIModel>> {
        // skip is passed through unchanged as the paging offset sent with the request.
        val request = PastTripsRequest(
            type = paramModel.pastTripType,
            skip = paramModel.skip
        )
        val apiResult = repository.getPastTrips(request)
        return getPastTripsResultMapper.mapResult(apiResult)
    }

    companion object {
        const val TAG = "GetPastSuccessfulTripsUseCase"
    }
}
