/*
 * Gson model for startup data: a server time value and update information, both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class InitData {
    @SerializedName("serverTime")
    var serverTime: Long? = null

    @SerializedName("updateInformation")
    var updateInformation: UpdateInformation? = null
}
