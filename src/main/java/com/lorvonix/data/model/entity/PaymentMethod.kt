/*
 * Reads the JSON "no" key into a private field that only this class can access.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class PaymentMethod(
    @SerializedName("no") private val paymentAccountNumber: String?
)
