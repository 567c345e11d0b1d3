/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.lorvonix.domain.usecase.init

object InitResponseMapper
