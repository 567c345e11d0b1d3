/*
 * Holds a ResourceProvider given at construction and declares no members of its own.
 */
package com.lorvonix.domain.usecase.checksmartroute

import app.resources.ResourceProvider

class CheckSmartRouteResponseMapper(
    private val resources: ResourceProvider
) {
}
