/*
 * A titled block whose JSON "list" array of strings becomes bullets.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosActivationMainContentData(
    @SerializedName("title") val title: String?,
    @SerializedName("list") val bullets: List<String>?
)
