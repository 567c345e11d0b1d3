/*
 * Holds a socket error's message and integer return code, both null when absent.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class SocketErrorEvent {
    @SerializedName("returnMessage")
    var message: String? = null

    @SerializedName("returnCode")
    var returnCode: Int? = null

    /**
     * Known returnCode values; returnCode is nullable, so comparisons against these need
     * null-aware equality.
     */
    companion object {
        const val CODE_AVAILABILITY_MISMATCH = 7
        const val CODE_UNKNOWN_TRIP = 6
        const val CODE_CANNOT_JOIN_TRIP_ROOM = 8
    }
}
