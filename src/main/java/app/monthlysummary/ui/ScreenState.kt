/*
 * The two states of the detail screen, neither carrying any data.
 */
package app.monthlysummary.ui

sealed interface ScreenState {

    object Idle : ScreenState

    object Ready : ScreenState
}
