/*
 * Maps one campaign icon entry: a service type string and an icon name, each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AldaVikIconsData(
    @field:SerializedName(value = "serviceType")
    val serviceType: String?,
    @field:SerializedName(value = "iconName")
    val iconName: String?
)
