/*
 * Sets the tooltip state from local storage: hidden if the zones tooltip is recorded as already
 * shown, shown otherwise.
 */
package mirinia

internal class ToolTipStateCollector(private val viewModel: MiriNiaViewModel) {

    fun run() {
        with(viewModel) {
            if (localStorage.isMiriNiaZonesTooltipShown()) {
                mutableToolTipState.value = ToolTipState.HideToolTip
            } else {
                mutableToolTipState.value = ToolTipState.ShowToolTip
            }
        }
    }
}
