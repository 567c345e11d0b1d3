/*
 * Builds an OfferPreferencesUiModel from OfferPreferencesData in two parts. The smart-route part
 * is derived inline by comparing the raw status string with SmartRouteStatus type values. The
 * MiriNia part is delegated to MiriNiaMapper, which also updates its shared form state.
 */
package com.lorvonix.domain.usecase.offerpreferences

import app.location2.LatLon
import app.extensions.orEmpty
import extensions.orZero
import com.lorvonix.data.model.entity.OfferPreferencesData
import com.lorvonix.domain.model.SmartRouteStatus
import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel
import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel
import com.lorvonix.domain.model.uimodel.TripPreferencesWarningMessageDTO

class OfferPreferencesMapper(private val miriNiaMapper: MiriNiaMapper) {

    fun toOfferPreferencesUiModel(data: OfferPreferencesData): OfferPreferencesUiModel {
        // Absent smart-route fields fall back to empty text and a zero location or count. IN_USE
        // sets both isInUse and navigateSmartRoute. Visibility needs a smartRoute whose status is
        // not CLOSE, so TEMPORARY_CLOSED stays visible while also raising the warning sheet flag.
        val checkSmartRoute = CheckSmartRouteUIModel(
            address = data.smartRoute?.address?.text.orEmpty(),
            location = LatLon(
                latitude = data.smartRoute?.address?.location?.latitude.orZero(),
                longitude = data.smartRoute?.address?.location?.longitude.orZero(),
            ),
            remainingCount = data.smartRoute?.remaining?.count.orZero(),
            showTemporaryClosedWarningSheet = data.smartRoute?.status == SmartRouteStatus.TEMPORARY_CLOSED.type,
            warningMessage = TripPreferencesWarningMessageDTO(
                title = data.smartRoute?.message?.title.orEmpty(),
                body = data.smartRoute?.message?.body.orEmpty(),
                info = data.smartRoute?.message?.info.orEmpty(),
            ),
            isInUse = data.smartRoute?.status == SmartRouteStatus.IN_USE.type,
            showNoRights = data.smartRoute?.status == SmartRouteStatus.DISABLED.type,
            navigateSmartRoute = data.smartRoute?.status == SmartRouteStatus.IN_USE.type,
            createSmartRoute = data.smartRoute?.status == SmartRouteStatus.ACTIVE.type,
            message = data.smartRoute?.remaining?.message.orEmpty(),
            visibility = data.smartRoute != null && data.smartRoute?.status != SmartRouteStatus.CLOSE.type
        )

        // This runs even when miriNia is null, which resets the shared form state to no zones,
        // count 0 and FEATURE_NOT_AVAILABLE.
        val miriNiaDTO = miriNiaMapper.toMiriNiaDTO(data.miriNia)
        return OfferPreferencesUiModel(checkSmartRoute, miriNiaDTO)
    }

}
