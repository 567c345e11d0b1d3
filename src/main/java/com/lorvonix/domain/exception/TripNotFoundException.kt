/*
 * Shares the str_trip_is_cancelled_exception message id with TripIsCancelledException but carries
 * no reason.
 */
package com.lorvonix.domain.exception

import com.lorvonix.R
import com.lorvonix.data.exception.BaseException

class TripNotFoundException : BaseException(null) {

    override val messageResId: Int
        get() = R.string.str_trip_is_cancelled_exception
}
