/*
 * Builds the trip display model after verification: the start address, rider, payment and
 * next-trip acceptance come from the existing UI model, the destination comes from the server
 * response, and messaging state comes from the response's optional messaging block.
 */
package com.lorvonix.domain.usecase.verifytrip

import app.extensions.isTrue
import app.extensions.toAddressDTO
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider
import com.lorvonix.domain.model.uimodel.MessagingInfoDTO
import com.lorvonix.domain.model.uimodel.SytaViaUIModel

class VerifyTripResponseMapper(private val resources: ResourceProvider){
    fun mapToSytaVia(information: VerifyTripInformation): SytaViaUIModel {
        val uiModel = information.uiModel
        // nextTrip is always null and showExternalNavigation is always false here, whatever the
        // input.
        return SytaViaUIModel(
            id = uiModel.id,
            startAddress = uiModel.callLocation.address,
            destination = information.result.destinationLocation.toAddressDTO(resources),
            riderName = uiModel.riderName,
            acceptNextTrip = uiModel.acceptNextTrip,
            paymentType = uiModel.paymentType,
            nextTrip = null,
            showExternalNavigation = false,
            messagingInfo = with(information.result.messagingInfo) {
                // A missing messaging block sends null into isTrue and unboxIntOrZero, and the
                // unread count is passed on as text.
                MessagingInfoDTO((this?.isEnabled).isTrue, (this?.unreadCount).unboxIntOrZero().toString())
            }
        )
    }
}
