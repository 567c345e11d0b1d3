/*
 * Follows the same flow as SendOTPUseCase for the candidate path. It calls the repository's
 * resendOtp instead of sendOtp and maps the response with the shared SendOTPResultMapper.
 */
package com.lorvonix.domain.usecase.sendotp.candidate

import app.auth.repository.AuthRepository
import com.lorvonix.data.model.request.SendOTPRequest
import com.lorvonix.domain.model.parammodel.SendOTPParamModel
import com.lorvonix.domain.model.uimodel.OTPUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.sendotp.SendOTPResultMapper
import result.ApiResult

class SendCandidateOTPUseCase(private val repository: AuthRepository) :
    BaseApiUseCase<OTPUIModel, SendOTPParamModel>() {

    companion object {
        const val TAG = "SendCandidateOTPUseCase"
    }

    override suspend fun perform(model: SendOTPParamModel): ApiResult<OTPUIModel> {
        return execute(model)
    }

    suspend fun execute(model: SendOTPParamModel): ApiResult<OTPUIModel> {
        // A null gsm becomes an empty string, and the request is built the same way as in
        // SendOTPUseCase, so both can share one mapper.
        return SendOTPResultMapper.map(repository.resendOtp(SendOTPRequest(model.gsm.orEmpty())))
    }
}
