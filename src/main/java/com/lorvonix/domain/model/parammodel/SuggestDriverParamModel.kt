/*
 * Holds a phone, full name, integer region and optional stand name.
 */
package com.lorvonix.domain.model.parammodel

data class SuggestDriverParamModel(
    val phone: String,
    val fullName: String,
    val standName: String?,
    val region: Int
)
