/*
 * Reconnection states with private integer codes: UNKNOWN is -1 and the others run from 0 to 3.
 */
package com.lorvonix.domain.model

enum class ReconnectionStatusType(private val type: Int) {
    UNKNOWN(-1), CONNECTED(0), RECONNECTION(1), WAITING_RECONNECT(2), FAILED_RECONNECT(3);

    companion object
}
