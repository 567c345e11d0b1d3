package com.lorvonix.domain.usecase.getweeklyrevenues

/**
 * Declares no members; GetWeeklyRevenuesUseCase builds its result directly in execute.
 */
object GetWeeklyRevenuesResultMapper
