/*
 * Fetches the payment account channels from RemoteApi and maps them inside the use case itself,
 * without a separate mapper. Each channel becomes a PaymentChannelTypeUIModel, and each of its
 * inputs becomes a PaymentChannelTypeInputDTO. A success with null data becomes a failure with
 * EmptyDataException. An incoming failure is forwarded through toFailure. The use case takes no
 * parameter, so perform just calls execute.
 */
package com.lorvonix.domain.usecase.getpaymentaccountchannels

import app.extensions.isTrue
import app.extensions.orEmpty
import app.remote2.RemoteApi
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.PaymentAccountChannelsData
import com.lorvonix.domain.model.PaymentAccountType
import com.lorvonix.domain.model.PaymentChannelActionType
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeInputDTO
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

class GetPaymentAccountChannelsUseCase(
    private val repository: RemoteApi
) : BaseApiUseCase<List<PaymentChannelTypeUIModel>, Unit>() {
    override suspend fun perform(param: Unit): ApiResult<List<PaymentChannelTypeUIModel>> {
        return execute()
    }

    suspend fun execute(): ApiResult<List<PaymentChannelTypeUIModel>> {
        val apiResult = repository.getPaymentAccountChannels()
        return when (apiResult) {
            is ApiResult.Success -> {
                val responseData: PaymentAccountChannelsData =
                    (apiResult.data.data ?: return ApiResult.Failure(EmptyDataException))
                // Missing string fields and nested lists go through orEmpty rather than failing
                // the mapping.
                val channels = responseData.channels?.map { inputDTO ->
                    PaymentChannelTypeUIModel(
                        provider = inputDTO.provider.orEmpty(),
                        name = inputDTO.name.orEmpty(),
                        type = PaymentAccountType.fromType(inputDTO.type.orEmpty()),
                        inputs = inputDTO.inputs?.map {
                            // If an input's type matches no PaymentChannelActionType, find returns
                            // null and the DTO keeps a null type.
                            PaymentChannelTypeInputDTO(
                                type = PaymentChannelActionType.values().find { data -> data.type == it.type },
                                required = it.required.isTrue()
                            )
                        }.orEmpty()
                    )
                }.orEmpty()
                ApiResult.Success(channels)
            }
            is ApiResult.Failure -> apiResult.toFailure()
        }
    }

    companion object {
        const val TAG = "GetPaymentChannelTypeListUseCase"
    }

}
