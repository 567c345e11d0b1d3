/*
 * Declares a singleton object in the void POS payment use case package that has no members.
 */
package com.lorvonix.domain.usecase.voidpospayment

object VoidPosPaymentResponseMapper {

}
