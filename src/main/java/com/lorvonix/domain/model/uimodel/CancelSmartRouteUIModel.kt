/*
 * Tells whether the smart-route cancel option shows, with its remaining count.
 */
package com.lorvonix.domain.model.uimodel

data class CancelSmartRouteUIModel(
    val visibility: Boolean,
    val remainingCount: Int
)
