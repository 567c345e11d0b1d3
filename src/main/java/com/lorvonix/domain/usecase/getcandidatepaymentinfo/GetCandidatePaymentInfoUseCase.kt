/*
 * Fetches the candidate's payment details from the repository and turns them into a UI model
 * inside an ApiResult. A success with no data becomes a Failure carrying EmptyDataException. A
 * repository failure is forwarded through toFailure. Null type, provider or account number fields
 * go through orEmpty before the model is built.
 */
package com.lorvonix.domain.usecase.getcandidatepaymentinfo

import app.extensions.orEmpty
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.toFailure
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.PaymentAccountType
import com.lorvonix.domain.model.uimodel.CandidatePaymentInfoUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCandidatePaymentInfoUseCase(private val repository: CandidateRepository) :
    BaseApiUseCase<CandidatePaymentInfoUIModel, Unit>() {

    /**
     * The Unit parameter is ignored, and the base class entry point runs execute.
     */
    override suspend fun perform(param: Unit) = execute()

    @Suppress("ReturnCount")
    suspend fun execute(): ApiResult<CandidatePaymentInfoUIModel> {
        val result = repository.getCandidatePaymentInfo()
        return when (result) {
            is Success -> {
                val response = result.response
                val data = response.data
                    ?: return Failure(EmptyDataException)
                // A null type is replaced through orEmpty before fromType looks it up.
                val paymentType = PaymentAccountType.fromType(data.type.orEmpty())
                val provider = data.provider.orEmpty()
                val accountNo = data.accountNo.orEmpty()
                Success(
                    CandidatePaymentInfoUIModel(
                        paymentType,
                        provider,
                        accountNo
                    )
                )
            }
            is Failure -> result.toFailure()
        }
    }

    companion object {
        const val TAG = "GetCandidateAccountInfoUseCase"
    }
}
