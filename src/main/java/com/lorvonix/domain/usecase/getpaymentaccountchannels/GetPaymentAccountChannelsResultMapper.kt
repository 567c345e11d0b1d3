package com.lorvonix.domain.usecase.getpaymentaccountchannels

/**
 * Declares an empty singleton object with no members or behaviour.
 */
object GetPaymentAccountChannelsResultMapper
