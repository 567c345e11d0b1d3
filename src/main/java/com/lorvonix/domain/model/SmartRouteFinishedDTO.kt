/*
 * Title and message, both non-null, for a finished smart route.
 */
package com.lorvonix.domain.model

data class SmartRouteFinishedDTO(
    val title: String,
    val message: String
)
