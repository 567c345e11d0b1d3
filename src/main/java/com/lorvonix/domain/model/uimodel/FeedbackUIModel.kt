/*
 * Groups nullable comment analyses, a String-to-Int stars map and a preformatted rating string.
 */
package com.lorvonix.domain.model.uimodel

class FeedbackUIModel(
    val analysis: List<CommentAnalysisDTO>?,
    val stars: Map<String, Int>?,
    val formattedRating: String?,
)
