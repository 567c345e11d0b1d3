/*
 * Carries its own message, which overrides the base one, plus an update URL string.
 */
package com.lorvonix.domain.exception

import com.lorvonix.data.exception.BaseException

class SoftUpdateRequiredException(override val message: String, val updateUrl: String) : BaseException(null)
