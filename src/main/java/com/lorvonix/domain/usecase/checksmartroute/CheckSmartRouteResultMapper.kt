package com.lorvonix.domain.usecase.checksmartroute

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.AddressData
import com.lorvonix.data.model.entity.CheckSmartRouteData
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.entity.SmartRouteRemainingData
import com.lorvonix.data.model.response.CheckSmartRouteResponse
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.SmartRouteStatusType
import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel
import kn.ApiResult
import kn.mapError
import oq.GeoLocation
import rm.orEmpty
import rm.toDoubleOrZero
import rm.toIntOrZero

class CheckSmartRouteResultMapper(
    private val responseMapper: CheckSmartRouteResponseMapper
) {

    /**
     * Errors pass through mapError unchanged; a success is turned into a UI model or an error.
     */
    fun mapResult(result: ApiResult<CheckSmartRouteResponse>): ApiResult<CheckSmartRouteUIModel> {
        return when (result) {
            is ApiResult.Error -> mapError(result)
            is ApiResult.Success -> {
                val data = result.data.data
                if (data != null) {
                    with(responseMapper) {
                        // Missing fields become empty text or zero, so a missing lat or lng gives
                        // a 0.0 coordinate. isOpen is true for any status other than CLOSE's, even
                        // an unrecognised one, while each other flag needs an exact match.
                        val uiData = CheckSmartRouteUIModel(
                            address = data.addressData?.description.orEmpty(),
                            location = GeoLocation(
                                latitude = data.addressData?.location?.lat.toDoubleOrZero(),
                                longitude = data.addressData?.location?.lng.toDoubleOrZero()
                            ),
                            count = data.remaining?.count.toIntOrZero(),
                            isDisabled = data.status == SmartRouteStatusType.DISABLED.type,
                            isInUse = data.status == SmartRouteStatusType.IN_USE.type,
                            isActive = data.status == SmartRouteStatusType.ACTIVE.type,
                            isOpen = data.status != SmartRouteStatusType.CLOSE.type,
                            activeText = data.remaining?.displayText.orEmpty(),
                        )
                        ApiResult.Success(uiData)
                    }
                } else {
                    // A success with no data body is reported as an error, not as an empty model.
                    ApiResult.Error(EmptyDataException.instance)
                }
            }
        }
    }
}
