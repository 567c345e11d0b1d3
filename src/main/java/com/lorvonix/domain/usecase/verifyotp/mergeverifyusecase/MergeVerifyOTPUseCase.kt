package com.lorvonix.domain.usecase.verifyotp.mergeverifyusecase

import com.lorvonix.domain.model.OTPType
import com.lorvonix.domain.model.parammodel.VerifyOTPParamModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import result.ApiResult
import com.lorvonix.domain.usecase.verifyotp.VerifyOTPUseCase
import com.lorvonix.domain.usecase.verifyotp.candidate.VerifyCandidateOTPUseCase

class MergeVerifyOTPUseCase(
    private val verifyOTPUseCase: VerifyOTPUseCase,
    private val verifyCandidateOTPUseCase: VerifyCandidateOTPUseCase,
) : BaseUseCase<Unit, VerifyOTPParamModel>() {

    override suspend fun perform(param: VerifyOTPParamModel): ApiResult<Unit> {
        // Routes by OTP type: PELNELIN goes to the standard verifier, CANDIDATE to the candidate
        // one. A new OTPType needs its own branch here.
        return when (param.type) {
            OTPType.PELNELIN -> verifyOTPUseCase.executeApi(param)
            OTPType.CANDIDATE -> verifyCandidateOTPUseCase.executeApi(param)
        }
    }
}
