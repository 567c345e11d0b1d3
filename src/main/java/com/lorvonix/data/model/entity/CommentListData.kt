/*
 * A set of comments; size is private, so only comments can be read by other code.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class CommentListData {
    @SerializedName("comments") val comments: List<CommentData>? = null

    @SerializedName("size") private val size: Int? = null
}
