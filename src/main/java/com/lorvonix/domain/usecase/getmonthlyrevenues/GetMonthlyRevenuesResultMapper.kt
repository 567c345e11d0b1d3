/*
 * Declares a singleton object that has no members or state.
 */
package com.lorvonix.domain.usecase.getmonthlyrevenues

object GetMonthlyRevenuesResultMapper
