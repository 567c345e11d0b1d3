package com.lorvonix.data.model.entity

import H9.b_2

/**
 * isAvailable is a non-nullable Boolean, while text may be null.
 */
data class DegreeFeature(
    @b_2("text") val text: String?,
    @b_2("isAvailable") val isAvailable: Boolean,
)
