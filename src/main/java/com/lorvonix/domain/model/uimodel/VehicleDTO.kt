/*
 * Holds vehicle model, type, plate and plate-change flag, initially unset.
 */
package com.lorvonix.domain.model.uimodel

class VehicleDTO {
    private var vehicleModel: TaxiCarDTO? = null
    private var vehicleType: TaxiTypeDTO? = null
    private var changeablePlate: Boolean = false
    private var plate: String? = null
}
