/*
 * Sends a trip position update to the trip repository and returns its result, with speed converted
 * to km/h and bearing rounded to whole degrees. Failures whose error code marks the trip as
 * missing or invalid are replaced by a TripIsNotAvailableException failure. Other failures and all
 * successes pass through unchanged. The public companion helpers guard against NaN and infinite
 * input by returning 0.
 */
package com.lorvonix.domain.usecase.updatetrip

import result.ApiResult
import com.lorvonix.data.model.request.UpdateTripRequest
import com.lorvonix.data.model.response.UpdateTripResponse
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.model.parammodel.UpdateTripParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.performance.Checks
import app.trip2.TripRepository
import kotlin.math.roundToInt

class UpdateTripUseCase(
    private val repository: TripRepository
) : BaseApiUseCase<UpdateTripResponse, UpdateTripParameter>() {

    override suspend fun perform(param: UpdateTripParameter): ApiResult<UpdateTripResponse> =
        execute(param)

    suspend fun execute(updateTripParameter: UpdateTripParameter): ApiResult<UpdateTripResponse> {
        val result = repository.updateTrip(
            requestModel = UpdateTripRequest(
                id = updateTripParameter.tripId,
                latitude = updateTripParameter.latitude,
                longitude = updateTripParameter.longitude,
                velocityKph = metersPerSecondToKph(updateTripParameter.velocity),
                bearingDegree = normalizeAngle(updateTripParameter.bearing),
                accuracy = updateTripParameter.accuracy,
                // time passed since the reference time kept in Checks
                timeToken = System.currentTimeMillis() - Checks.referenceTime,
                counterStarted = updateTripParameter.counterStarted,
                verifyActivated = updateTripParameter.verifyActivated,
                previousH3Indexes = updateTripParameter.previousH3Indexes,
                lastEvaluatedKey = updateTripParameter.lastEvaluatedKey
            )
        )
        if (result is ApiResult.Failure) {
            // Only these three error codes are treated as the trip no longer being available.
            val becomeExpired = when (result.error.errorCode) {
                TRIP_NOT_FOUND,
                TRIP_STATUS_NOT_VALID,
                CODE_AVAILABILITY_MISMATCH -> true

                else -> false
            }
            if (becomeExpired) {
                return ApiResult.Failure(TripIsNotAvailableException())
            }
        }
        return result
    }

    companion object {
        private const val MPS_TO_KPH_F = 3.6f
        private const val ROUND_ANGLE_DEGREE = 360

        private const val TRIP_NOT_FOUND = "trip_not_found"
        private const val TRIP_STATUS_NOT_VALID = "trip_status_not_valid"
        private const val CODE_AVAILABILITY_MISMATCH = "code_availability_mismatch"

        /**
         * Rounds to the nearest degree and wraps with the remainder, so 359.6 rounds to 360 and
         * becomes 0. Because Kotlin's % keeps the sign, -90.2 gives -90, and negative bearings
         * stay negative.
         */
        fun normalizeAngle(angle: Float): Int {
            return if (angle.isNaN() || angle.isInfinite()) 0
            else (angle.roundToInt() % ROUND_ANGLE_DEGREE)
        }

        /**
         * Multiplies by 3.6 and rounds, so 12.5 m/s becomes 45 km/h.
         */
        fun metersPerSecondToKph(value: Float): Int {
            return if (value.isNaN() || value.isInfinite()) 0
            else (value * MPS_TO_KPH_F).roundToInt()
        }
    }
}
