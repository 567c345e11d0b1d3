/*
 * Carries updateURL and points messageResId at str_pos_soft_update_info, with null passed to
 * BaseException.
 */
package com.lorvonix.domain.exception

import com.lorvonix.R
import com.lorvonix.data.exception.BaseException

class PosSoftUpdateRequiredException(val updateURL: String) : BaseException(null) {

    override val messageResId: Int
        get() = R.string.str_pos_soft_update_info
}
