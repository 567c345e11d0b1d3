/*
 * Gson-mapped name and message pair; each field stays null when its key is absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("name") val name: String?,
    @SerializedName("message") val message: String?
)
