/*
 * Identifies the conversation to load by the trip it belongs to.
 */
package com.lorvonix.data.model.request

data class GetConversationRequest(val tripId: String)
