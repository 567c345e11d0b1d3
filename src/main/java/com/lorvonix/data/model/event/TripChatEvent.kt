/*
 * Holds a chat message text and an integer type in private fields.
 */
package com.lorvonix.data.model.event

class TripChatEvent {
    private var message: String? = null
    private var type: Int = 0

    companion object {}
}
