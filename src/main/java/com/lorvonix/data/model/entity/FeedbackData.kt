package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All fields default to null. This is a plain class, so two instances never compare equal by
 * content.
 */
class FeedbackData(
    @FieldAlias("analysis") val analysis: List<CommentAnalysisData>? = null,
    @FieldAlias("rating") val rating: Double? = null,
    @FieldAlias("stars") val stars: Map<String, Int>? = null
)
