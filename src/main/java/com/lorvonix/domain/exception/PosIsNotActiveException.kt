/*
 * Points messageResId at the str_pos_not_active string and holds no other state.
 */
package com.lorvonix.domain.exception

import com.lorvonix.R
import com.lorvonix.data.exception.BaseException

class PosIsNotActiveException : BaseException(null) {

    override val messageResId: Int
        get() = R.string.str_pos_not_active
}
