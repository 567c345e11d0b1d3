/*
 * Carries an id, a nullable destination text and a required location.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.uimodel.LocationDTO

data class UpdateDestinationParamModel(
    val id: String,
    val destination: String?,
    val location: LocationDTO,
)
