/*
 * Vehicle data as a value type: taxiType and isPlateChangeable are non-null, while plate, model,
 * brand, modelBrand and both ids may be null.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TaxiType

data class DriverVehicleDTO(
    val plate: String?,
    val isPlateChangeable: Boolean,
    val taxiType: TaxiType,
    val model: String?,
    val brand: String?,
    val modelBrand: String?,
    val modelId: String?,
    val taxiTypeId: String?
)
