/*
 * Holds an optional socket id; no JSON key annotation is set.
 */
package com.lorvonix.data.model.request

class SessionRestoreRequest(
    val socketId: String?
)
