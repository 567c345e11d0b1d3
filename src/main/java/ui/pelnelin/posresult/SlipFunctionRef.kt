/*
 * Callback object that calls returnHome on the view model when invoked.
 */
package ui.pelnelin.posresult

class SlipFunctionRef(private val viewModel: PelneLinResultViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.returnHome()
    }
}
