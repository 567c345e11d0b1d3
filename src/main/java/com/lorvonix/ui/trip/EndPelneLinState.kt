package com.lorvonix.ui.trip

/**
 * The soft-POS payment status handed back to the trip screen.
 */
typealias EndPelneLinState = PaymentResult.ResultStatus
