package com.lorvonix.data.model.event

import H9.b_2

class SocketErrorEvent {
    @b_2("returnMessage")
    var message: String? = null

    @b_2("returnCode")
    var returnCode: Int? = null

    /**
     * returnCode is nullable, and a null never equals any of these codes.
     */
    companion object {
        const val CODE_AVAILABILITY_MISMATCH = 7
        const val CODE_UNKNOWN_TRIP = 6
        const val CODE_CANNOT_JOIN_TRIP_ROOM = 8
    }
}
