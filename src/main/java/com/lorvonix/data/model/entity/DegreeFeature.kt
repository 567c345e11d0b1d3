/*
 * A degree feature; isAvailable is a non-null Boolean, so a missing key reads as false rather than
 * null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DegreeFeature(
    @SerializedName("text") val text: String?,
    @SerializedName("isAvailable") val isAvailable: Boolean,
)
