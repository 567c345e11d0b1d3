/*
 * Wraps a single address string; two instances are equal when addresses match.
 */
package com.lorvonix.domain.model.uimodel

data class ReverseGeocodingUIModel(
    val address: String,
)
