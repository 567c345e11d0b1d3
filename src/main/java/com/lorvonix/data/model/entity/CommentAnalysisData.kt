/*
 * A count for one comment group, both read from JSON and both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class CommentAnalysisData {
    @SerializedName("count") val count: Int? = null

    @SerializedName("group") val group: String? = null
}
