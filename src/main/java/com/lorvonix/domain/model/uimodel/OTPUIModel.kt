/*
 * Plain class wrapping one integer timespan; equality is by identity.
 */
package com.lorvonix.domain.model.uimodel

class OTPUIModel(
    val timespan:Int
)
