/*
 * Holds a week number and year for a revenue query; either may be null.
 */
package com.lorvonix.data.model.request

class WeeklyRevenueRequest(
    val weekNumber: Int?,
    val year: Int?
)
