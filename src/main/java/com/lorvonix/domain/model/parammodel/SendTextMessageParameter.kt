/*
 * Wraps a single message string for sending.
 */
package com.lorvonix.domain.model.parammodel

data class SendTextMessageParameter(val message: String)
