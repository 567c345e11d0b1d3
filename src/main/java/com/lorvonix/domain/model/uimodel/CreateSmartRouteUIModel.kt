/*
 * Holds a message, a private button text, a count and a visibility flag; two instances are equal
 * exactly when all four fields match.
 */
package com.lorvonix.domain.model.uimodel

class CreateSmartRouteUIModel(
    val message: String,
    private val buttonText: String,
    val count: Int,
    val visibility: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateSmartRouteUIModel) return false
        // The Int count is compared first, so a mismatch there skips the String comparisons.
        if (count != other.count) return false
        if (message != other.message) return false
        if (visibility != other.visibility) return false
        if (buttonText != other.buttonText) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal models always hash equally.
        var result = count
        result = 31 * result + message.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + buttonText.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateSmartRouteUIModel(count=$count, message=$message, visibility=$visibility, buttonText=$buttonText)"
    }
}
