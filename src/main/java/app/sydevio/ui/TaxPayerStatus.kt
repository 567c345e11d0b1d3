/*
 * The two selectable states of the tax payer choice, positive and negative.
 */
package app.sydevio.ui

sealed interface TaxPayerStatus {
    object Positive : TaxPayerStatus
    object Negative : TaxPayerStatus
}
