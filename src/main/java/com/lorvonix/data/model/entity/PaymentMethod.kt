package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class with a private field, so the account number is readable only inside this class.
 */
class PaymentMethod(
    @FieldAlias("no") private val paymentAccountNumber: String?
)
