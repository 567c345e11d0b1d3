/*
 * Logs a candidate in by phone. It builds a login request from the parameters, the device's unique
 * id and its mobile service provider, then sends it through the auth repository. On success it
 * stores the returned access token in the session store. A success whose payload is null becomes a
 * failure, and every failure is returned without saving anything.
 */
package com.lorvonix.domain.usecase.logincandidate

import app.auth.repository.AuthRepository
import app.driver.UniqueId
import app.extensions.orEmpty
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.CandidateLoginRequest
import com.lorvonix.domain.model.parammodel.CandidateLoginParamModel
import com.lorvonix.domain.model.uimodel.CandidateAuthDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import services.MobileServices
import session.SessionStore

class LoginCandidateUseCase(
    private val uuid: UniqueId,
    private val repository: AuthRepository,
    private val tokenProvider: SessionStore,
    private val deviceController: MobileServices
) : BaseApiUseCase<Unit, CandidateLoginParamModel>() {

    override suspend fun perform(model: CandidateLoginParamModel): ApiResult<Unit> {
        // A null phone or device token is replaced through orEmpty, so the request is still built
        // and sent.
        val requestModel = CandidateLoginRequest(
            phone = model.phone.orEmpty(),
            uniqueId = uuid.valueLegacy,
            notificationToken = model.deviceToken.orEmpty(),
            deviceServiceProvider = deviceController.getProvider().name
        )

        // A successful response without data is treated as a failure
        val result: ApiResult<CandidateAuthDTO> = when (val response = repository.candidateLogin(requestModel)) {
            is ApiResult.Success -> {
                // The repository result wraps a response body, and that body's own data field
                // carries the token.
                val data = response.data.data
                if (data == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    // A null access token inside non-null data still counts as success and is
                    // passed through orEmpty.
                    ApiResult.Success(CandidateAuthDTO(accessToken = data.accessToken.orEmpty()))
                }
            }
            is ApiResult.Failure -> response.toFailure()
        }

        return when (result) {
            is ApiResult.Success -> {
                // The token is saved only on this branch, so a failed login never touches the
                // stored token.
                tokenProvider.saveAccessToken(result.data.accessToken)
                ApiResult.Success(Unit)
            }
            is ApiResult.Failure -> result
        }
    }

    companion object {
        const val TAG = "LoginCandidateUseCase"
    }
}
