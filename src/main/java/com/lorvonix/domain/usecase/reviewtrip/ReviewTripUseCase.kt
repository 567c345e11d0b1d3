/*
 * Submits a trip review: the parameter model's id, rating and comment become a request to the trip
 * API. The response is reduced to a Unit result, so success carries no data.
 */
package com.lorvonix.domain.usecase.reviewtrip

import api.TripApi
import com.lorvonix.data.model.request.ReviewTripRequest
import com.lorvonix.domain.model.parammodel.ReviewTripParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class ReviewTripUseCase(
    private val repository: TripApi
) : BaseApiUseCase<Unit, ReviewTripParamModel>() {

    override suspend fun perform(param: ReviewTripParamModel): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(model: ReviewTripParamModel): ApiResult<Unit> {
        // The id may be null in the parameter model, and orEmpty lets the request be built anyway.
        // Rating and comment pass through unchanged.
        val request = ReviewTripRequest(
            model.id.orEmpty(),
            model.rating,
            model.comment
        )
        val result = repository.reviewTrip(request)

        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "ReviewTripUseCase"
    }
}
