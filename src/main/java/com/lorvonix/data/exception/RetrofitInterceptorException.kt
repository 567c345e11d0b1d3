/*
 * An IOException holding another exception and an optional HTTP code, both as plain fields, not as
 * the cause.
 */
package com.lorvonix.data.exception

import java.io.IOException

data class RetrofitInterceptorException(
    val exception: Exception,
    val httpCode: Int?
) : IOException()
