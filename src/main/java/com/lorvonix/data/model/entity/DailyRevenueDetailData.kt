/*
 * One earning entry: integer amounts for bonus, earning, tip and total, Boolean flags that
 * classify it, and a payment method string.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DailyRevenueDetailData {
    @SerializedName("bonusAmount") val bonusAmount: Int? = null

    @SerializedName("earningAmount") val earningAmount: Int? = null

    @SerializedName("isCampaign") val isCampaign: Boolean? = null

    /**
     * The JSON key isDaltarixBonus is stored under the Kotlin name isRiderBonus.
     */
    @SerializedName("isDaltarixBonus") val isRiderBonus: Boolean? = null

    @SerializedName("isServiceFee") val isServiceFee: Boolean? = null

    @SerializedName("isTip") val isTip: Boolean? = null

    @SerializedName("isUnfair") val isUnfair: Boolean? = null

    @SerializedName("paymentMethod") val paymentMethod: String? = null

    /**
     * Filled from the createdAt key as a Long.
     */
    @SerializedName("createdAt") val timestamp: Long? = null

    @SerializedName("tipAmount") val tipAmount: Int? = null

    @SerializedName("totalAmount") val totalAmount: Int? = null
}
