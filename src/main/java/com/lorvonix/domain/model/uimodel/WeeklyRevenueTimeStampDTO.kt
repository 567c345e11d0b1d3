/*
 * Pairs start and end Long values, and nothing here requires start to come before end.
 */
package com.lorvonix.domain.model.uimodel

class WeeklyRevenueTimeStampDTO(
    val start: Long,
    val end: Long
)
