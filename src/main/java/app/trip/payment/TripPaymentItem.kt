/*
 * Row model for a single payment in a trip payment list, with view type 1, which the header's 0
 * tells apart. Equality, hashing and toString cover every constructor value plus isTip and type,
 * treating the nullable tip and bonus amounts as optional.
 */
package app.trip.payment

import app.items.ListItem
import com.lorvonix.domain.model.PaymentMethodType

class TripPaymentItem(
    val paymentType: PaymentMethodType,
    val paymentTitle: String,
    val dateTime: String,
    val totalAmount: String,
    val tipAmount: String?,
    val isUnfair: Boolean,
    val bonusAmount: String?
) : ListItem {
    /**
     * A getter with a constant body, so every instance reports 1 without storing a field.
     */
    override val type: Int
        get() = 1

    /**
     * Not a constructor parameter, so it is false on every instance. It still takes part in equals
     * and hashCode, but because it never differs between two items it never changes their result.
     */
    val isTip: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPaymentItem) return false

        if (paymentType != other.paymentType) return false
        if (paymentTitle != other.paymentTitle) return false
        if (dateTime != other.dateTime) return false
        if (totalAmount != other.totalAmount) return false
        if (tipAmount != other.tipAmount) return false
        if (isUnfair != other.isUnfair) return false
        if (isTip != other.isTip) return false
        if (bonusAmount != other.bonusAmount) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentType.hashCode()
        result = 31 * result + paymentTitle.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + totalAmount.hashCode()
        // A missing tip adds 0 instead of throwing, and bonusAmount below is handled the same way.
        result = 31 * result + (tipAmount?.hashCode() ?: 0)
        result = 31 * result + isUnfair.hashCode()
        result = 31 * result + isTip.hashCode()
        result = 31 * result + (bonusAmount?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "TripPaymentItem(paymentType=$paymentType, paymentTitle=$paymentTitle, dateTime=$dateTime, totalAmount=$totalAmount, tipAmount=$tipAmount, isUnfair=$isUnfair, isTip=$isTip, bonusAmount=$bonusAmount, type=$type)"
    }

}
