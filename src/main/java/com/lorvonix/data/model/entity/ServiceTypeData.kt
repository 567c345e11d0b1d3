/*
 * A plain class rather than a data class, so equality is by reference and there is no copy.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class ServiceTypeData(
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
