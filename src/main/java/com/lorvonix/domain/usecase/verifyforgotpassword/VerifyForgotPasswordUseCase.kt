/*
 * Completes a forgotten-password reset by sending the phone, the hashed new password and the
 * activation code to the auth repository, then turning the reply into a payload-free
 * ApiResult<Unit>. perform only delegates to execute, so both entry points behave the same. After
 * a success with no stored token, local storage is cleared.
 */
package com.lorvonix.domain.usecase.verifyforgotpassword

import com.lorvonix.data.model.request.VerifyForgotPasswordRequest
import com.lorvonix.domain.model.parammodel.ActivationParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.extensions.md5Hash
import app.auth.repository.AuthRepository
import result.ApiResult
import app.preferences.LocalStorage

class VerifyForgotPasswordUseCase(
    private val repository: AuthRepository,
    private val localStorage: LocalStorage
) : BaseApiUseCase<Unit, ActivationParamModel>() {

    override suspend fun perform(param: ActivationParamModel): ApiResult<Unit> = execute(param)

    suspend fun execute(model: ActivationParamModel): ApiResult<Unit> {
        // The password is sent only as its md5Hash, while the phone and activation code pass
        // through unchanged.
        val request = VerifyForgotPasswordRequest(
            phone = model.phone,
            password = model.password.md5Hash(),
            code = model.activationCode
        )

        val result = repository.verifyForgotPassword(request)

        // The mapped result is returned as is, and the storage check runs only as a side effect.
        return EmptyResultMapper.map(result)
            .also {
                // On success, reset local storage when no token is stored
                if (it is ApiResult.Success && localStorage.token.isNullOrEmpty()) {
                    localStorage.clear()
                }
            }
    }

    companion object {
        const val TAG = "SetActivationUseCase"
    }

}
