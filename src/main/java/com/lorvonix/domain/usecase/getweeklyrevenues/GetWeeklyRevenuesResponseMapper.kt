package com.lorvonix.domain.usecase.getweeklyrevenues

/**
 * Declares no members; GetWeeklyRevenuesUseCase maps its response inline in execute.
 */
object GetWeeklyRevenuesResponseMapper
