/*
 * Holds a dialog title and message; as a plain class it compares by identity.
 */
package com.lorvonix.domain.model.uimodel

class TagDialogDTO(
    val title: String,
    val message: String,
)
