/*
 * Gson-mapped wrapper for a single nullable value read from the text key.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ButtonData(
    @SerializedName("text") val text: String?
)
