/*
 * Gson model of feedback: a rating, an analysis list and a string-to-integer stars map, all null
 * by default.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class FeedbackData(
    @SerializedName("analysis") val analysis: List<CommentAnalysisData>? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("stars") val stars: Map<String, Int>? = null
)
