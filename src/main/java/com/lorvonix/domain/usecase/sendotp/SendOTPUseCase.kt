/*
 * Sends an OTP for the given gsm through the repository's sendOtp call and maps the response with
 * SendOTPResultMapper. perform only delegates to execute.
 */
package com.lorvonix.domain.usecase.sendotp

import app.auth.repository.AuthRepository
import com.lorvonix.data.model.request.SendOTPRequest
import com.lorvonix.domain.model.parammodel.SendOTPParamModel
import com.lorvonix.domain.model.uimodel.OTPUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class SendOTPUseCase(private val repository: AuthRepository) :
    BaseApiUseCase<OTPUIModel, SendOTPParamModel>() {

    companion object {
        const val TAG = "SendOTPUseCase"
    }

    override suspend fun perform(model: SendOTPParamModel): ApiResult<OTPUIModel> {
        return execute(model)
    }

    suspend fun execute(model: SendOTPParamModel): ApiResult<OTPUIModel> {
        // A null gsm is sent as an empty string instead of being rejected here.
        return SendOTPResultMapper.map(repository.sendOtp(SendOTPRequest(model.gsm.orEmpty())))
    }
}
