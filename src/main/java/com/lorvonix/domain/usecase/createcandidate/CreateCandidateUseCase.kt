/*
 * Registers a candidate by phone number and turns the repository's reply into a
 * CandidateStatusUIModel. A success with data becomes a terms flag plus a matched step type, and a
 * success without data becomes an EmptyDataException failure. A failure whose cause is
 * CouldNotRefreshTokenException is replaced with OTPValidationRequiredException, and the session
 * store is cleared before that result is returned.
 */
package com.lorvonix.domain.usecase.createcandidate

import app.extensions.isTrue
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.CouldNotRefreshTokenException
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.CreateCandidateRequest
import com.lorvonix.domain.exception.OTPValidationRequiredException
import com.lorvonix.domain.model.CandidateApplicationStepType
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure
import session.SessionStore

class CreateCandidateUseCase(
    private val tokenProvider: SessionStore,
    private val repository: CandidateRepository
) : BaseApiUseCase<CandidateStatusUIModel, String>() {

    companion object {
        const val TAG = "CreateCandidateUseCase"
    }

    /**
     * The param is the phone number (gsm) that goes into CreateCandidateRequest.
     */
    override suspend fun perform(param: String): ApiResult<CandidateStatusUIModel> {
        return execute(param)
    }

    suspend fun execute(gsm: String): ApiResult<CandidateStatusUIModel> {
        val createCandidateRequest = CreateCandidateRequest(gsm = gsm)
        val result = repository.createCandidate(createCandidateRequest)
        return when (result) {
            is ApiResult.Success -> result.data.data?.let {
                // The step is found by comparing each CandidateApplicationStepType's type with the
                // response's step; when no entry matches, INITIAL is used.
                ApiResult.Success(
                    CandidateStatusUIModel(it.isTermsAccepted.isTrue(),
                        CandidateApplicationStepType.values().find { candidateApplicationStepType ->
                            candidateApplicationStepType.type == it.step} ?: CandidateApplicationStepType.INITIAL))

            } ?: run {
                ApiResult.Failure(EmptyDataException)
            }
            is ApiResult.Failure -> {
                // Only the cause is inspected, so a CouldNotRefreshTokenException that is itself
                // the exception goes through toFailure unchanged.
                if (result.exception.cause is CouldNotRefreshTokenException) {
                    ApiResult.Failure(OTPValidationRequiredException())
                } else {
                    toFailure(result)
                }
            }
        }.also {
            // A failed token refresh means the stored session is no longer usable
            if (it is ApiResult.Failure && it.exception is OTPValidationRequiredException) {
                // This runs in also, after the result is built, so the session is emptied whenever
                // the returned failure is OTPValidationRequiredException.
                tokenProvider.clear()
            }
        }
    }
}
