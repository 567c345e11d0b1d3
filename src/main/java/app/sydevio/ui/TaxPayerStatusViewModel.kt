/*
 * Holds the two-way tax payer choice and submits it. The dialog writes the choice through
 * setStatus and reads it through status. confirmTaxPopUp sends whichever value status holds when
 * the request block runs, then posts popupEvent only on success.
 */
package app.sydevio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.parammodel.MarkTaxPayerInfoParam
import com.lorvonix.domain.usecase.taxpayerinfo.MarkTaxPayerInfoUseCase
import events.Event
import app.extensions.postEmptySuccess
import app.extensions.execute
import app.extensions.toMutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage

internal class TaxPayerStatusViewModel(
    private val markTaxPayerInfoUseCase: MarkTaxPayerInfoUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel2() {

    /**
     * Starts as Negative, so submitting without any tap reports the user as not a tax payer.
     */
    private val mutableStatus = MutableStateFlow<TaxPayerStatus>(TaxPayerStatus.Negative)
    val status: StateFlow<TaxPayerStatus> = mutableStatus.asStateFlow()

    private val mutablePopupEvent: MutableLiveData<Event<Unit>> = null.toMutableLiveData()
    val popupEvent: LiveData<Event<Unit>> = mutablePopupEvent

    fun setStatus(isPositive: Boolean) {
        mutableStatus.value = if (isPositive) TaxPayerStatus.Positive else TaxPayerStatus.Negative
    }

    // Sends the selected status; on failure shows the error, on success signals the popup to close.
    fun confirmTaxPopUp() {
        execute(
            {
                // The flag is true only for Positive; Negative sends false.
                markTaxPayerInfoUseCase.executeApi(
                    MarkTaxPayerInfoParam(
                        isTaxPayer = status.value == TaxPayerStatus.Positive
                    )
                )
            },
            onError = { failure -> showError(failure, resourceProvider, DefaultErrorMessage()) },
            onSuccess = { mutablePopupEvent.postEmptySuccess() }
        )
    }
}
