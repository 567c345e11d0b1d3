/*
 * Declares an empty singleton object with no members; the use case maps inline.
 */
package com.lorvonix.domain.usecase.getcurrentmonthlysummary

object GetCurrentMonthlySummaryMapper
