package com.lorvonix.ui.trip.pelnelin

import com.lorvonix.ui.trip.PaymentResult

/**
 * The soft-POS payment status the end-trip screen reads from its ARG_END_SOFT_POS argument.
 */
typealias EndPelneLinResult = PaymentResult.ResultStatus
