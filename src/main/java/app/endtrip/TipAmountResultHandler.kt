package app.endtrip

import com.lorvonix.domain.model.uimodel.TipAmountUIModel

internal fun EndTripViewModel.tipAmountResultHandler(): (TipAmountUIModel) -> Unit = { result ->
    if (result.tipAmount > 0) tollCountLiveData.value = result.tipAmount
    if (result.serviceFee > 0) extraFeeLiveData.value = result.serviceFee
    updateTotalFee()
}
