/*
 * Wraps one late-initialized private title that drives equality, hashing and text.
 */
package com.lorvonix.domain.model.uimodel

class DocumentActionDTO {

    private lateinit var title: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentActionDTO) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Throws UninitializedPropertyAccessException if title is unset; equals and toString do
        // too.
        return title.hashCode()
    }

    override fun toString(): String {
        return "DocumentActionDTO(title=$title)"
    }
}
