/*
 * Declares an empty singleton object that the performance use case never references.
 */
package com.lorvonix.domain.usecase.getperformance

object GetPerformanceResultMapper
