/*
 * Logs a candidate in and, only when that succeeds, runs candidate creation for the candidate's
 * phone, returning that creation result; perform just forwards to execute.
 */
package com.lorvonix.domain.usecase.mergelogincandidate

import com.lorvonix.domain.model.parammodel.CandidateLoginParamModel
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.createcandidate.CreateCandidateUseCase
import com.lorvonix.domain.usecase.logincandidate.LoginCandidateUseCase
import result.ApiResult
import result.castFailure

class MergeLoginCandidateUseCase(
    private val createCandidateUseCase: CreateCandidateUseCase,
    private val candidateLoginUseCase: LoginCandidateUseCase
) : BaseUseCase<CandidateStatusUIModel, CandidateLoginParamModel>() {

    override suspend fun perform(param: CandidateLoginParamModel): ApiResult<CandidateStatusUIModel> {
        return execute(param)
    }

    suspend fun execute(model: CandidateLoginParamModel): ApiResult<CandidateStatusUIModel> {
        val loginCandidateResult = candidateLoginUseCase.executeApi(model)
        // Any login result other than Success stops here, re-typed by castFailure to the status
        // result type, so creation never runs.
        if (loginCandidateResult !is ApiResult.Success) {
            return loginCandidateResult.castFailure()
        }
        // A null phone is passed on as an empty string.
        return createCandidateUseCase.executeApi(model.phone.orEmpty())
    }
}
