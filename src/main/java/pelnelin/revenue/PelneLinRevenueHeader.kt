package pelnelin.revenue

import app.items.ListItem

data class PelneLinRevenueHeader(
    val date: String,
    val paidAmount: String?,
    val pendingAmount: String?
) : ListItem {

    /**
     * Row type 0 marks a header row. PelneLinRevenueItem uses 1, so the two must stay distinct.
     */
    override val type: Int
        get() = 0

}
