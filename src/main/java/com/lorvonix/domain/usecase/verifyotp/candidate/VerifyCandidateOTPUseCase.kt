/*
 * Builds the same request as the ordinary OTP check but sends it to the repository's
 * verifyOtpForReset instead, returning the outcome as payload-free ApiResult<Unit>.
 */
package com.lorvonix.domain.usecase.verifyotp.candidate

import com.lorvonix.data.model.request.VerifyOTPRequest
import com.lorvonix.domain.model.parammodel.VerifyOTPParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.auth.repository.AuthRepository
import result.ApiResult

class VerifyCandidateOTPUseCase(
    private val repository: AuthRepository
) : BaseApiUseCase<Unit, VerifyOTPParamModel>() {

    override suspend fun perform(param: VerifyOTPParamModel): ApiResult<Unit> = execute(param)

    suspend fun execute(model: VerifyOTPParamModel): ApiResult<Unit> {
        // gsm and code are passed by position into VerifyOTPRequest, the same request type that
        // VerifyOTPUseCase builds.
        val request = VerifyOTPRequest(model.gsm, model.code)

        return EmptyResultMapper.map(repository.verifyOtpForReset(request))
    }

    companion object {
        const val TAG = "VerifyCandidateOTPUseCase"
    }

}
