/*
 * Holds a density level's color string, null when absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DensityLevel {
    @SerializedName("color") val color: String? = null
}
