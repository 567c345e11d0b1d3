/*
 * Declares an empty singleton object that the receipt use case never calls.
 */
package com.lorvonix.domain.usecase.getposreceipt

object GetPosReceiptResultMapper
