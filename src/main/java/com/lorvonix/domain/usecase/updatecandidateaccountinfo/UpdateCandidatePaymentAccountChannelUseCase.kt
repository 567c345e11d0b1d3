/*
 * Maps the parameter model to the repository's request type and turns the repository's result into
 * an ApiResult<Unit> through EmptyResultMapper. perform is the BaseApiUseCase entry point and only
 * delegates, so callers of perform and of execute get the same result.
 */
package com.lorvonix.domain.usecase.updatecandidateaccountinfo

import candidate.repository.CandidateRepository
import com.lorvonix.data.model.request.UpdateCandidatePaymentAccountChannelRequest
import com.lorvonix.domain.model.parammodel.UpdateCandidatePaymentChannelInfoParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

/**
 * Sends the candidate's chosen payment account channel: its type, provider and account number.
 * The caller gets back only success or failure.
 */
class UpdateCandidatePaymentAccountChannelUseCase(
    private val repository: CandidateRepository
) : BaseApiUseCase<Unit, UpdateCandidatePaymentChannelInfoParamModel>() {

    override suspend fun perform(param: UpdateCandidatePaymentChannelInfoParamModel): ApiResult<Unit> = execute(param)

    suspend fun execute(model: UpdateCandidatePaymentChannelInfoParamModel): ApiResult<Unit> {
        // model.type is unwrapped to its type value before sending, and the param's input field is
        // what goes out as the account number no.
        val requestModel = UpdateCandidatePaymentAccountChannelRequest(
            type = model.type.type,
            provider = model.provider,
            no = model.input
        )

        return EmptyResultMapper.toEmptyResult(repository.updatePaymentAccountChannel(requestModel))
    }

    companion object {
        const val TAG = "UpdateCandidatePaymentAccountChannelUseCase"
    }
}
