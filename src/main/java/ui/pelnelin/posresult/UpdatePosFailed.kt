/*
 * Reports a failed POS payment by passing the receipt id as token and the failure reason as
 * payment result to the update-receipt use case; the API result is not used.
 */
package ui.pelnelin.posresult

import com.lorvonix.domain.model.parammodel.UpdatePosReceiptParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class UpdatePosFailed(
    private val viewModel: PelneLinResultViewModel,
    private val receiptId: String,
    private val failureReason: String
) {
    suspend operator fun invoke() {
        BaseApiUseCase.executeApi(
            viewModel.updatePosReceiptUseCase,
            UpdatePosReceiptParameter(
                token = receiptId,
                paymentResult = failureReason
            )
        )


    }
}
