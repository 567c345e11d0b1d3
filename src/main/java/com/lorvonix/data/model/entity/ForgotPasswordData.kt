/*
 * Gson model holding one nullable integer timespan, null by default.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class ForgotPasswordData(
    @SerializedName("timespan") val timespan: Int? = null
)
