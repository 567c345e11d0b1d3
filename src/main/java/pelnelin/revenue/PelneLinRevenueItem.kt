package pelnelin.revenue

import app.items.ListItem

data class PelneLinRevenueItem(
    val date: String,
    val amount: String?,
    val totalAmount: String?,
    val totalAmountWithSign: String?,
    val sessionToken: String?,
    val voidable: Boolean,
    val voidAmount: String?,
    val transactionType: TransactionType
) : ListItem {

    /**
     * Row type 1 marks an item row. PelneLinRevenueHeader uses 0, so the two must stay distinct.
     */
    override val type: Int
        get() = 1

    /** "VOIDED" once the payment is voided (its transaction is the void), else its transaction's code. */
    val status: String
        get() = if (transactionType == TransactionType.VOID) "VOIDED" else transactionType.code
}
