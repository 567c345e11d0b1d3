package com.lorvonix.ui.pelnelin.receipt.showreceipt

/**
 * The receipt screen's state holder. ReceiptViewModel builds one per view model instance; no
 * caller reads anything from it yet, so it holds nothing.
 */
class ReceiptState
