/*
 * Reports str_pos_application_pending as its message resource id, and the getter returns it on
 * every read.
 */
package com.lorvonix.domain.exception

import com.lorvonix.R
import com.lorvonix.data.exception.BaseException

class PosApplicationPendingException : BaseException(null) {

    override val messageResId: Int
        get() = R.string.str_pos_application_pending
}
