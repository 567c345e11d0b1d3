/*
 * Click handler that records analytics about why a new transaction is being started, then starts
 * it. A void-source event is tracked when the payment came from a void. A fail event is tracked
 * when the current Content result is a Fail. Both events can be tracked on the same click.
 */
package ui.pelnelin.posresult

import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.PaymentSourceType
import kotlinx.coroutines.launch

class VoidCheckFunctionRef(private val viewModel: PelneLinResultViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.currentSourceType == PaymentSourceType.VOID) {
            viewModel.posResultRepository.track("pelneLin_transaction_from_void")
        }
        if (viewModel.uiStateFlow.value is ResultUiState.Content) {
            if ((viewModel.uiStateFlow.value as? ResultUiState.Content)?.result is TransactionResult.Fail) {
                viewModel.posResultRepository.track("pelneLin_transaction_from_fail")
            }
        }
        // The transaction is started in viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            OnMakeTransactionClicked(viewModel)()
        }
    }
}
