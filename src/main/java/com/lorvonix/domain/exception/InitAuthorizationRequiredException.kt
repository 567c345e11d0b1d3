/*
 * A distinct BaseException subclass with no state, so callers can catch it by class.
 */
package com.lorvonix.domain.exception

import com.lorvonix.data.exception.BaseException

class InitAuthorizationRequiredException : BaseException(null)
