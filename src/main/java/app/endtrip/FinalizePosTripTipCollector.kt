/*
 * Copies the tip and service fee from a loaded TipAmountUIModel into mutable IntRef holders, where
 * other holders of the same refs can read them.
 */
package app.endtrip

import com.lorvonix.domain.model.uimodel.TipAmountUIModel
import kotlin.jvm.internal.Ref

internal class FinalizePosTripTipCollector(
    private val tipAmount: Ref.IntRef,
    private val serviceFee: Ref.IntRef,
) {

	suspend operator fun invoke(data: TipAmountUIModel) {
        tipAmount.element = data.tipAmount
        serviceFee.element = data.serviceFee
    }
}
