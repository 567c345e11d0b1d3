/*
 * Declares a singleton with no members; the sibling use case builds its DTO inline instead.
 */
package com.lorvonix.domain.usecase.nexttripcancelled

object NextTripCancelledMapper
