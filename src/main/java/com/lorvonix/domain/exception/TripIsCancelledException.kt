/*
 * Returns the nullable reason as its description and names str_trip_is_cancelled_exception as its
 * message resource, so callers get both a fixed text and the server-given reason.
 */
package com.lorvonix.domain.exception

import com.lorvonix.R
import com.lorvonix.data.exception.BaseException

class TripIsCancelledException(val reason: String?) : BaseException(null) {

    override val description: String?
        get() = reason

    override val messageResId: Int
        get() = R.string.str_trip_is_cancelled_exception
}
