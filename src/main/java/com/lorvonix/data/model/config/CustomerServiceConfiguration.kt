/*
 * A Gson model whose private provider name defaults to a CustomerServiceType value, also when the
 * JSON omits it.
 */
package com.lorvonix.data.model.config

import com.google.gson.annotations.SerializedName

data class CustomerServiceConfiguration(
    @SerializedName("provider")
    private val provider: String = CustomerServiceType.SALESFORCE.getValue()
)
