/*
 * Optional week number and year; a plain class, so instances compare by identity.
 */
package com.lorvonix.domain.model.parammodel

class WeeklyRevenuesParamModel(
    val weekNumber: Int?,
    val year: Int?
)
