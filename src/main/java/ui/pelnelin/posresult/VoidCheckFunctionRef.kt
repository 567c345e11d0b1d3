package ui.pelnelin.posresult

import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.PaymentSourceType
import kotlinx.coroutines.launch

class VoidCheckFunctionRef(private val viewModel: PelneLinResultViewModel) : () -> Unit {
    override fun invoke() {
        val _this = viewModel
        // Both events can fire for one click, and both are tracked before the transaction starts.
        if (_this.currentSourceType == PaymentSourceType.VOID) {
            _this.posResultRepository.track("pelneLin_transaction_from_void")
        }
        if (_this.uiStateFlow.value is ResultUiState.Content) {
            if ((_this.uiStateFlow.value as? ResultUiState.Content)?.result is TransactionResult.Fail) {
                _this.posResultRepository.track("pelneLin_transaction_from_fail")
            }
        }
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        _this.viewModelScope.launch {
            OnMakeTransactionClicked(_this)()
        }
    }
}
