/*
 * Declares an empty singleton object with no members or logic.
 */
package com.lorvonix.domain.usecase.calculateposcommission

object CalculatePosCommissionResponseMapper
