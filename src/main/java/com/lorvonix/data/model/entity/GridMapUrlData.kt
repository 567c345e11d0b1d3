/*
 * Gson model holding a single grid map URL, null when the response omits it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class GridMapUrlData(
    @SerializedName("gridMapUrl")
    var gridMapUrl: String? = null
)
