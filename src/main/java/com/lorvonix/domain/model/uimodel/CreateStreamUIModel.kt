/*
 * Holds an optional chat event type and chat message, both private and null by default, with
 * equality, hashing and text built from the pair.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.ChatEventType
import com.lorvonix.domain.model.ChatMessageDTO

class CreateStreamUIModel {

    private var event: ChatEventType? = null

    private var message: ChatMessageDTO? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateStreamUIModel) return false
        if (event != other.event) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two empty instances both hash to 0 and also compare
        // equal.
        var result = event?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateStreamUIModel(event=$event, message=$message)"
    }
}
