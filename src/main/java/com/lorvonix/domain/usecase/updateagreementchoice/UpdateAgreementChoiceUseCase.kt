/*
 * Turns one agreement choice into a repository update request and returns the repository's result
 * to the caller as it is.
 */
package com.lorvonix.domain.usecase.updateagreementchoice

import com.lorvonix.data.model.request.UpdateAgreementChoiceRequest
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import repository.ProfileRepository
import result.ApiResult

/**
 * Sends the driver's choice for one agreement; only ACCEPTED is sent as accepted.
 */
class UpdateAgreementChoiceUseCase(
    private val repository: ProfileRepository
) : BaseApiUseCase<EmptyResponse, UpdateAgreementChoiceParamModel>() {

    /**
     * The base-class entry point only delegates, so it and a direct call to execute build the same
     * request.
     */
    override suspend fun perform(param: UpdateAgreementChoiceParamModel): ApiResult<EmptyResponse> = execute(param)

    /**
     * The status becomes a boolean: ACCEPTED gives true, and every other status gives false rather
     * than an error.
     */
    suspend fun execute(model: UpdateAgreementChoiceParamModel): ApiResult<EmptyResponse> =
        repository.updateAgreementChoice(
            UpdateAgreementChoiceRequest(
                agreementId = model.agreementId,
                isAccepted = model.status == AgreementAcceptTypeParamModel.ACCEPTED
            )
        )

    companion object {
        const val TAG = "UpdateAgreementChoiceUseCase"
    }
}
