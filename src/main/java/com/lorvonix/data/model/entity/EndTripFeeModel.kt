package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import java.io.Serializable

class EndTripFeeModel(
    @SerializedName("taximeterFee") val taximeterFee: Int,
    @SerializedName("tollFees") val tollFees: Array<String>,
    @SerializedName("extras") val extras: Int
) : Serializable {
    // Taximeter fee plus extras plus the fee of every listed toll road found in the given list
    fun calculateTotalFee(tollFees: ArrayList<TollRoadDTO>): Int {
        // Example: taximeter 100, extras 20, ids ["a","b"], only "a" listed at 15 gives 135.
        var fee = taximeterFee + extras
        // Repeated ids add their fee again, and unlisted ids add nothing.
        this.tollFees.forEach { tollFeeId ->
            tollFees.firstOrNull { it.id == tollFeeId }?.let {
                fee += it.fee
            }
        }
        return fee
    }
}
