/*
 * Row model for the header of a trip payment list, with view type 0. Two headers are equal when
 * both amounts, the current-payment flag and the type all match.
 */
package app.trip.payment

import app.items.ListItem

class TripPaymentHeader(
    val totalAmount: String,
    val drawAmount: String,
    val isCurrentPayment: Boolean,
) : ListItem {
    override val type: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPaymentHeader) return false

        if (totalAmount != other.totalAmount) return false
        if (drawAmount != other.drawAmount) return false
        if (isCurrentPayment != other.isCurrentPayment) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the same four values that equals compares with the usual multiplier of 31, so equal
     * headers always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = totalAmount.hashCode()
        result = 31 * result + drawAmount.hashCode()
        result = 31 * result + isCurrentPayment.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "TripPaymentHeader(totalAmount=$totalAmount, drawAmount=$drawAmount, isCurrentPayment=$isCurrentPayment, type=$type)"
    }
}
