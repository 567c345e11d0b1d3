/*
 * Gson-mapped enabled flag and recommendation text; as a plain class, it gets no generated equals
 * or copy.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DaltaRixPosData(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("recommendation") val recommendation: String?
)
