/*
 * Converts a repository ApiResult of CheckSmartRouteResponse into an ApiResult of
 * CheckSmartRouteUIModel. Failures pass through with only their type changed, and a success
 * without a payload becomes an EmptyDataException error. A success with a payload is flattened
 * into the UI model: screen flags come from comparing its status with enum types, and null fields
 * become empty strings, zero or 0.0.
 */
package com.lorvonix.domain.usecase.checksmartroute

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.AddressData
import com.lorvonix.data.model.entity.CheckSmartRouteData
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.entity.SmartRouteRemainingData
import com.lorvonix.data.model.response.CheckSmartRouteResponse
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.SmartRouteStatus
import com.lorvonix.domain.model.SmartRouteStatusType
import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel
import result.ApiResult
import result.castFailure
import app.location2.LatLon
import com.lorvonix.domain.model.uimodel.TripPreferencesWarningMessageDTO
import app.extensions.orEmpty

class CheckSmartRouteResultMapper(
    private val responseMapper: CheckSmartRouteResponseMapper
) {

    fun mapResult(result: ApiResult<CheckSmartRouteResponse>): ApiResult<CheckSmartRouteUIModel> {
        return when (result) {
            is ApiResult.Error -> castFailure(result)
            is ApiResult.Success -> {
                // The response wraps its payload in a nullable data field, and null means the call
                // succeeded but returned nothing.
                val data = result.data.data
                if (data != null) {
                    with(responseMapper) {
                        // Each flag is a separate equality test on the same status. A status of
                        // IN_USE sets navigateSmartRoute and isInUse, leaves createSmartRoute and
                        // showNoRights false, and keeps visibility true, since only CLOSE turns it
                        // off. The temporary-closed test uses SmartRouteStatus, not
                        // SmartRouteStatusType, and a missing address gives empty text at 0.0,
                        // 0.0.
                        val uiData = CheckSmartRouteUIModel(
                            address = data.address?.text.orEmpty(),
                            location = LatLon(
                                latitude = data.address?.location?.latitude ?: 0.0,
                                longitude = data.address?.location?.longitude ?: 0.0
                            ),
                            remainingCount = data.remaining?.count ?: 0,
                            showTemporaryClosedWarningSheet = data.status == SmartRouteStatus.TEMPORARY_CLOSED.type,
                            warningMessage = TripPreferencesWarningMessageDTO(
                                title = data.message?.title.orEmpty(),
                                body = data.message?.body.orEmpty(),
                                info = data.message?.info.orEmpty()
                            ),
                            showNoRights = data.status == SmartRouteStatusType.DISABLED.getType(),
                            navigateSmartRoute = data.status == SmartRouteStatusType.IN_USE.getType(),
                            createSmartRoute = data.status == SmartRouteStatusType.ACTIVE.getType(),
                            message = data.remaining?.message.orEmpty(),
                            visibility = data.status != SmartRouteStatusType.CLOSE.getType(),
                            isInUse = data.status == SmartRouteStatusType.IN_USE.getType(),
                        )
                        ApiResult.Success(uiData)
                    }
                } else {
                    // A success with no payload is reported as an error, so callers get no model
                    // built from an empty payload.
                    ApiResult.Error(EmptyDataException)
                }
            }
        }
    }
}
