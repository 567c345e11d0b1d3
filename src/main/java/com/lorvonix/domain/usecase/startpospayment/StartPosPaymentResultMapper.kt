/*
 * Declares a singleton object with no members or body.
 */
package com.lorvonix.domain.usecase.startpospayment

object StartPosPaymentResultMapper
