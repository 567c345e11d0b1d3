/*
 * Wraps a single Int timespan in a data class for value equality.
 */
package com.lorvonix.domain.model.uimodel

data class ForgotPasswordUIModel(
    val timespan: Int
)
