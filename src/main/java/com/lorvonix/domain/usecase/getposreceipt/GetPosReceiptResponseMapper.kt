/*
 * Declares an empty singleton object that the receipt use case does not use.
 */
package com.lorvonix.domain.usecase.getposreceipt

object GetPosReceiptResponseMapper
