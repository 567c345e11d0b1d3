/*
 * Routes a send-OTP request to one of two use cases based on the parameter's OTP type. Callers get
 * a single entry point for both flows, and each branch returns that use case's result unchanged.
 */
package com.lorvonix.domain.usecase.sendotp.mergesendusecase

import com.lorvonix.domain.model.OTPType
import com.lorvonix.domain.model.parammodel.SendOTPParamModel
import com.lorvonix.domain.model.uimodel.OTPUIModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.sendotp.SendOTPUseCase
import com.lorvonix.domain.usecase.sendotp.candidate.SendCandidateOTPUseCase
import result.ApiResult

// this class is created to unite SendOTP context for Soft-Pos and for Candidate.
class MergeSendOTPUseCase(
    private val sendOTPUseCase: SendOTPUseCase,
    private val sendCandidateOTPUseCase: SendCandidateOTPUseCase
) : BaseUseCase<OTPUIModel, SendOTPParamModel>(){
    override suspend fun perform(model: SendOTPParamModel): ApiResult<OTPUIModel> {
        // This when is the return expression, so it must cover every OTPType. Adding a new type
        // requires a branch here before the code compiles.
        return when(model.type){
            OTPType.PELNELIN -> sendOTPUseCase.executeApi(
                model
            )
            OTPType.CANDIDATE -> sendCandidateOTPUseCase.executeApi(model)
        }
    }
}
