/*
 * Holds an integer rating with an optional trip id and comment.
 */
package com.lorvonix.domain.model.parammodel

class ReviewTripParamModel(
    val id: String?,
    val rating: Int,
    val comment: String?
)
