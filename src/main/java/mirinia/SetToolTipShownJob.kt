/*
 * Records in local storage that the zones tooltip was shown, then sets the tooltip state to
 * HideToolTip.
 */
package mirinia

class SetToolTipShownJob(private val viewModel: MiriNiaViewModel) {
    fun execute() {
        viewModel.localStorage.setMiriNiaZonesTooltipShown()
        viewModel.mutableToolTipState.value = ToolTipState.HideToolTip
    }
}
