/*
 * Declares an empty internal singleton object with no members.
 */
package com.lorvonix.domain.usecase.getposrevenue

internal object GetPosRevenueResultMapper
