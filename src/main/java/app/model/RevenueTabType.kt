package app.model

/**
 * The revenue screen's tabs, in the order RevenueViewModel lists them. Serializable because
 * IndexedItem holds one.
 */
enum class RevenueTabType {
    DAILY,
    WEEKLY,
    MONTHLY,
    MONTHLY_SUMMARY
}
