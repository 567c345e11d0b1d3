package com.lorvonix.data.model.entity

/**
 * Both values are nullable strings, and nothing here limits them to known names.
 */
data class AldaVikIconsData(
    @field:H9.b_2(value = "serviceType")
    val serviceType: String?,
    @field:H9.b_2(value = "iconName")
    val iconName: String?
)
