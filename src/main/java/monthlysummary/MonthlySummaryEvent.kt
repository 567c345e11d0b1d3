/*
 * Click events of the monthly summary list; one opens a summary detail by id.
 */
package monthlysummary

sealed interface MonthlySummaryEvent {
    data class OpenMonthlySummaryDetail(val id: String) : MonthlySummaryEvent
}
