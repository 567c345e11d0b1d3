/*
 * Gson-mapped vehicle: model as TaxiCar, type as TaxiType, plate text, and a plateCanChange flag
 * read into changeablePlate.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class Vehicle(
    @SerializedName("vehicleModel")
    val vehicleModel: TaxiCar?,
    @SerializedName("vehicleType")
    val vehicleType: TaxiType?,
    @SerializedName("plate")
    val plate: String?,
    @SerializedName("plateCanChange")
    val changeablePlate: Boolean?
)
