/*
 * Sends the driver's accept-next-trip choice to the trip API, and writes it into
 * TripManager.enabled only when the call succeeds.
 */
package com.lorvonix.domain.usecase.nexttrippreference

import api.TripApi
import result.ApiResult
import app.trip.TripManager
import com.lorvonix.data.model.request.NextTripPreferenceRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

internal class NextTripPreferenceUseCase(
    private val repository: TripApi,
    private val tripManager: TripManager
) : BaseApiUseCase<Unit, Boolean>() {

    companion object {
        const val TAG = "NextTripPreferenceUseCase"
    }

    /**
     * The base-class entry point; it delegates straight to execute with the same flag.
     */
    override suspend fun perform(param: Boolean): ApiResult<Unit> = execute(param)

    suspend fun execute(enabled: Boolean): ApiResult<Unit> {
        // EmptyResultMapper reduces the API response to an ApiResult<Unit>.
        val result = EmptyResultMapper.toEmptyResult(
            repository.updateNextTripPreference(NextTripPreferenceRequest(acceptNextTrip = enabled))
        )
        // On failure the result is returned as is, and tripManager keeps its previous value.
        if (result is ApiResult.Success) {
            tripManager.enabled = enabled
        }
        return result
    }
}
