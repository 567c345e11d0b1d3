/*
 * An IOException carrying a parsed error response body, which may be null.
 */
package com.lorvonix.data.exception

import com.lorvonix.data.model.response.ErrorResponse

import java.io.IOException

data class BadRequestException(
    val data: ErrorResponse?
) : IOException()
