/*
 * Gson model holding a single text value; a missing "text" key leaves it null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerificationStickyMessageData(
    @SerializedName("text")
    val text: String? = null
)
