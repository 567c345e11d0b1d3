/*
 * Wraps one trip id; equal ids give equal instances.
 */
package com.lorvonix.domain.model.parammodel

data class GetConversationParameter(val tripId: String)
