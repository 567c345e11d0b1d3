/*
 * Wraps the POS version number, held as a Long, for a status check.
 */
package com.lorvonix.data.model.request

data class CheckPosStatusRequest(
    val posVersion: Long
)
