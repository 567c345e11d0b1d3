/*
 * Payment account body: account name, provider and account number, each a non-null String under
 * its matching JSON key.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("accountName") private val accountName: String,
    @SerializedName("provider") private val provider: String,
    @SerializedName("accountNo") private val accountNo: String
)
