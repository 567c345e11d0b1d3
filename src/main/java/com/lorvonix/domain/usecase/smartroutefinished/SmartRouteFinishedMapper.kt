/*
 * Turns a smart route finished event model into its DTO. The DTO pairs the localized smart_route
 * string, used as a title, with the event's message, or an empty string when the message is null.
 */
package com.lorvonix.domain.usecase.smartroutefinished

import com.lorvonix.R
import com.lorvonix.data.model.event.SmartRouteFinishedModel
import com.lorvonix.domain.model.SmartRouteFinishedDTO
import app.resources.ResourceProvider

class SmartRouteFinishedMapper(
    private val resources: ResourceProvider
) {
    fun map(model: SmartRouteFinishedModel): SmartRouteFinishedDTO {
        return SmartRouteFinishedDTO(
            resources.getString(R.string.smart_route),
            model.message.orEmpty(),
        )
    }
}
