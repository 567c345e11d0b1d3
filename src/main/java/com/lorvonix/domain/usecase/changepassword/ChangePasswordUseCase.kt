/*
 * Changes the user's password through AuthRepository. On success it stores the returned tokens and
 * may clear local storage. perform hands off to execute, which sends the old and new passwords
 * together with the unique id value and maps the response data to an AuthenticateDTO. Null data
 * becomes a failure with EmptyDataException. The side effects run in also, after mapping, so they
 * act only on the final result. A failure is passed on unchanged and writes no tokens.
 */
package com.lorvonix.domain.usecase.changepassword

import app.auth.repository.AuthRepository
import app.driver.UniqueId
import app.extensions.orEmpty
import app.preferences.LocalStorage
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.ChangePasswordRequest
import com.lorvonix.domain.model.parammodel.ChangePasswordParamModel
import com.lorvonix.domain.model.uimodel.AuthenticateDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure
import session.SessionStore

/**
 * @ChangePasswordUseCase docs:
 * Changes password.
 * */
class ChangePasswordUseCase(
    private val repository: AuthRepository,
    private val localStorage: LocalStorage,
    private val tokenProvider: SessionStore,
    private val uniqueID: UniqueId
) : BaseApiUseCase<AuthenticateDTO, ChangePasswordParamModel>() {

    override suspend fun perform(param: ChangePasswordParamModel): ApiResult<AuthenticateDTO> {
        return execute(param)
    }

    suspend fun execute(model: ChangePasswordParamModel): ApiResult<AuthenticateDTO> {
        return repository.changePassword(
            ChangePasswordRequest(
                oldPassword = model.oldPassword,
                newPassword = model.newPassword,
                uniqueId = uniqueID.value
            )
        )
            .let { response ->
                if (response is ApiResult.Success) {
                    response.value.data?.let {
                        // Null tokens go through orEmpty, so a success does not prove that the
                        // server returned tokens.
                        ApiResult.Success(
                            AuthenticateDTO(
                                accessToken = it.accessToken.orEmpty(),
                                refreshToken = it.refreshToken.orEmpty()
                            )
                        )
                    } ?: ApiResult.Failure(EmptyDataException)
                } else {
                    response.toFailure()
                }
            }.also { result ->
                if (result is ApiResult.Success) {
                    with(result.value) {
                        // The access token is saved before the refresh token. Both come from the
                        // mapped DTO, not from the raw response.
                        tokenProvider.saveAccessToken(accessToken)
                        tokenProvider.saveRefreshToken(refreshToken)
                    }
                }

                // This runs only after success. Local storage is cleared only when a
                // non-empty driver id is stored.
                if (result is ApiResult.Success) localStorage.getDriverId()?.let {
                    if (it.isNotEmpty()) {
                        // This clear runs after the tokens have been written to tokenProvider,
                        // which is a dependency injected separately from localStorage.
                        localStorage.clear()
                    }
                }
            }
    }

    companion object {
        const val TAG = "ChangePasswordUseCase"
    }
}
