/*
 * One vehicle choice: a required taxi type, optional ID and model.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TaxiType

class VehicleOptionDTO(
    val id: String?,
    val type: TaxiType,
    val model: String?,
)
