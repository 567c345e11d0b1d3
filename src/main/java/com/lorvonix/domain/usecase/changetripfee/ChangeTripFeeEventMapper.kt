/*
 * Declares an empty object; it currently holds no members or behavior.
 */
package com.lorvonix.domain.usecase.changetripfee

object ChangeTripFeeEventMapper
