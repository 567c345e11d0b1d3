/*
 * Driver payment account: account name, account number and provider, each null when the JSON omits
 * it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DriverPaymentData {
    @SerializedName("accountName") val accountName: String? = null

    @SerializedName("accountNo") val accountNo: String? = null

    @SerializedName("provider") val provider: String? = null
}
