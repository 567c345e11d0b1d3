package com.lorvonix.data.model.entity

import H9.b_2

/**
 * rating is a nullable Int, so a missing rating is null, not zero.
 */
data class CommentData(
    @b_2("text") val text: String?,
    @b_2("rating") val rating: Int?,
)
