/*
 * Fetches offer preferences from TripApi and converts a successful response into an
 * OfferPreferencesUiModel with OfferPreferencesMapper, keeping the result inside ApiResult. A
 * success whose payload is null becomes a Failure holding EmptyDataException. An API failure is
 * handed back through castFailure without reaching the mapper.
 */
package com.lorvonix.domain.usecase.offerpreferences

import api.TripApi
import result.ApiResult
import result.castFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetOfferPreferencesUseCase(
    private val repository: TripApi,
    private val offerPreferencesMapper: OfferPreferencesMapper
) : BaseApiUseCase<OfferPreferencesUiModel, Unit>() {

    /**
     * No input is needed, so the Unit parameter is ignored and the base-class entry point just
     * calls execute.
     */
    override suspend fun perform(param: Unit): ApiResult<OfferPreferencesUiModel> = execute()

    suspend fun execute(): ApiResult<OfferPreferencesUiModel> {
        return when (val result = repository.getOfferPreferences()) {
            is ApiResult.Success -> {
                val data = result.data.data
                if (data == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    val offerPreferences = offerPreferencesMapper.toOfferPreferencesUiModel(data)
                    return ApiResult.Success(offerPreferences)
                }
            }

            is ApiResult.Failure -> {
                result.castFailure()
            }
        }

    }


    companion object {
        private const val TAG = "GetOfferPreferencesUseCase"
    }

}
