/*
 * Turns a latitude and longitude into a UI model holding an address through the remote API.
 * execute builds the request, calls reverseGeocode and unwraps the nested response. A failure is
 * re-typed to the UI result type, and perform simply delegates to execute.
 */
package com.lorvonix.domain.usecase.reversegeocoding

import app.remote2.RemoteApi
import app.extensions.orEmpty
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.ReverseGeocodingRequest
import com.lorvonix.domain.model.parammodel.ReverseGeocodingParamModel
import com.lorvonix.domain.model.uimodel.ReverseGeocodingUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.castFailure

class ReverseGeocodingUseCase(
    private val repository: RemoteApi
) : BaseApiUseCase<ReverseGeocodingUIModel, ReverseGeocodingParamModel>() {

    override suspend fun perform(param: ReverseGeocodingParamModel): ApiResult<ReverseGeocodingUIModel> {
        return execute(param)
    }

    suspend fun execute(model: ReverseGeocodingParamModel): ApiResult<ReverseGeocodingUIModel> {
        val request = ReverseGeocodingRequest(
            model.latitude,
            model.longitude
        )

        return when (val result = repository.reverseGeocode(request)) {
            is Success -> {
                val data = result.data.data
                // A successful call whose inner data is null is reported as an EmptyDataException
                // failure, not as an empty address.
                if (data == null) Failure(EmptyDataException)
                else {
                    // A null address inside present data still succeeds, because orEmpty supplies
                    // its default instead.
                    val address = data.address.orEmpty()
                    val uiModel = ReverseGeocodingUIModel(address)

                    Success(uiModel)
                }
            }
            is Failure -> result.castFailure()
        }
    }

    companion object {
        const val TAG = "ReverseGeocodingUseCase"
    }
}
