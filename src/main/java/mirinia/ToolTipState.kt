/*
 * Closed set of three tooltip states, so a when over them needs no else branch.
 */
package mirinia

sealed interface ToolTipState {

    data object ShowToolTip : ToolTipState

    data object HideToolTip : ToolTipState

    data object Initial : ToolTipState
}
