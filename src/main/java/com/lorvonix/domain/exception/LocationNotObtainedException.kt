/*
 * Overrides messageResId with 0 rather than a named string resource.
 */
package com.lorvonix.domain.exception

import com.lorvonix.data.exception.BaseException

class LocationNotObtainedException : BaseException(null) {

    override val messageResId: Int
        get() = 0
}
