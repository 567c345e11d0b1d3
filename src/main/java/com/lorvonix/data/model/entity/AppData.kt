/*
 * An immutable model with two private non-null strings that only serialization and equality read.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AppData(
    @SerializedName("version") private val version: String,
    @SerializedName("locationPermission") private val locationPermission: String
)
