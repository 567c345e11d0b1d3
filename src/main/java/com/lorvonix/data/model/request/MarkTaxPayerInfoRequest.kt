/*
 * The isTaxPayer property is sent as a String under the key answer, not as a Boolean.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class MarkTaxPayerInfoRequest(
    @SerializedName("answer") private val isTaxPayer: String
)
