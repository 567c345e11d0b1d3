package com.lorvonix.data.model.entity

import H9.b_2

class DailyRevenueDetailData {
    @b_2("bonusAmount") val bonusAmount: Int? = null

    @b_2("earningAmount") val earningAmount: Int? = null

    @b_2("isCampaign") val isCampaign: Boolean? = null

    /**
     * The key and the property name differ, so keep the key string unchanged when renaming.
     */
    @b_2("isDaltarixBonus") val isRiderBonus: Boolean? = null

    @b_2("isServiceFee") val isServiceFee: Boolean? = null

    @b_2("isTip") val isTip: Boolean? = null

    @b_2("isUnfair") val isUnfair: Boolean? = null

    @b_2("paymentMethod") val paymentMethod: String? = null

    /**
     * Key createdAt maps to the property timestamp.
     */
    @b_2("createdAt") val timestamp: Long? = null

    @b_2("tipAmount") val tipAmount: Int? = null

    @b_2("totalAmount") val totalAmount: Int? = null
}
