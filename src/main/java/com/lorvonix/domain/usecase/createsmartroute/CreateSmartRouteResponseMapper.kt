/*
 * Builds the smart-route UI model from response data and takes the button label from
 * ResourceProvider. The label depends only on the remaining count, while visibility depends only
 * on status, so a visible route can still show the unavailable text.
 */
package com.lorvonix.domain.usecase.createsmartroute

import com.lorvonix.R
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider
import com.lorvonix.data.model.entity.CreateSmartRouteData
import com.lorvonix.domain.model.SmartRouteStatus
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel

class CreateSmartRouteResponseMapper(private val resources: ResourceProvider) {

    fun toUiModel(smartRoute: CreateSmartRouteData): CreateSmartRouteUIModel {
        val count = smartRoute.remaining?.count.unboxIntOrZero()
        val message = smartRoute.remaining?.message.orEmpty()
        // Any status other than CLOSE's type counts as available.
        val isSmartRouteAvailable = smartRoute.status != SmartRouteStatus.CLOSE.type
        val title = smartRoute.remaining?.count.unboxIntOrZero().let {
            // For example, a count of 3 gives smart_route_available formatted with 3, and a count
            // of 0 or less gives smart_route_unavailable.
            if (it > 0) resources.getString(
                R.string.smart_route_available,
                it
            ) else resources.getString(R.string.smart_route_unavailable)
        }
        return CreateSmartRouteUIModel(
            message = message, buttonText = title,
            count = count, visibility = isSmartRouteAvailable
        )
    }
}
