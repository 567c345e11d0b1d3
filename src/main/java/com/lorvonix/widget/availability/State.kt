/*
 * Holds a widget status with optional message, title, text and button labels, all empty by
 * default.
 */
package com.lorvonix.widget.availability

data class State(
    val status: Status,
    val message: String = "",
    val title: String = "",
    val text: String = "",
    val buttonText: String = "",
)
