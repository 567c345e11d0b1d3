/*
 * Declares an empty singleton object with no members.
 */
package com.lorvonix.domain.usecase.canceltrip

object CancelTripResponseMapper
