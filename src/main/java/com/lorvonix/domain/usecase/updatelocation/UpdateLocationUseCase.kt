package com.lorvonix.domain.usecase.updatelocation

import app.performance.Checks
import app.trip2.TripRepository
import com.lorvonix.data.model.request.UpdateLocationRequest
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.updatetrip.UpdateTripUseCase
import result.ApiResult

/**
 * Sends one location update of the polling loop. Speed and bearing are converted the same way as
 * in trip updates; the response carries the next interval and the events to handle.
 */
class UpdateLocationUseCase(
    private val pollingRepository: TripRepository
) : BaseApiUseCase<UpdateLocationResponse, UpdateLocationParameter>() {

    override suspend fun perform(param: UpdateLocationParameter): ApiResult<UpdateLocationResponse> =
        execute(param)

    suspend fun execute(parameter: UpdateLocationParameter): ApiResult<UpdateLocationResponse> =
        pollingRepository.updateLocation(
            UpdateLocationRequest(
                latitude = parameter.latitude,
                longitude = parameter.longitude,
                velocityKph = UpdateTripUseCase.metersPerSecondToKph(parameter.velocity),
                bearingDegree = UpdateTripUseCase.normalizeAngle(parameter.bearing),
                accuracy = parameter.accuracy,
                availability = parameter.availability.id,
                // time passed since the reference time kept in Checks
                timeToken = System.currentTimeMillis() - Checks.referenceTime,
                lastEvaluatedKey = parameter.lastEvaluatedKey,
                previousH3Indexes = parameter.previousH3Indexes
            )
        )
}
