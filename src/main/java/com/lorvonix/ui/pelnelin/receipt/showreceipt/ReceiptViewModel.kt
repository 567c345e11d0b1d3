/*
 * Holds one ReceiptState, created with the view model and kept for its lifetime.
 */
package com.lorvonix.ui.pelnelin.receipt.showreceipt

import viewmodel.BaseViewModel

class ReceiptViewModel : BaseViewModel() {
    val state = ReceiptState()
}
