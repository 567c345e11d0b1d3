/*
 * Text and rating of one comment, each null when its key is missing.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CommentData(
    @SerializedName("text") val text: String?,
    @SerializedName("rating") val rating: Int?,
)
