/*
 * Emits the open-payment navigation event on the view model's navigation flow when invoked.
 */
package ui.pelnelin.posresult

class OnMakeTransactionClicked(
    private val viewModel: PelneLinResultViewModel
) {
    suspend operator fun invoke() {
        viewModel._navigationEvents.emit(
            PelneLinResultEvent.OpenPaymentEvent
        )
    }
}
