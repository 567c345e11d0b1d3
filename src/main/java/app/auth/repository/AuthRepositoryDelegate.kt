/*
 * Implements AuthRepository by passing each call, with its request unchanged, to the wrapped
 * repository and returning that repository's ApiResult as it is. Nothing is cached, retried or
 * mapped, so results and any exception thrown inside the wrapped call come straight from the
 * wrapped repository.
 */
package app.auth.repository

import com.lorvonix.data.model.request.CandidateLoginRequest
import com.lorvonix.data.model.request.ChangePasswordRequest
import com.lorvonix.data.model.request.ForgotPasswordRequest
import com.lorvonix.data.model.request.LoginRequest
import com.lorvonix.data.model.request.SendOTPRequest
import com.lorvonix.data.model.request.VerifyForgotPasswordRequest
import com.lorvonix.data.model.request.VerifyOTPRequest

/**
 * repository is public, so callers can still reach the wrapped instance directly.
 */
class AuthRepositoryDelegate(val repository: AuthRepository) : AuthRepository {

    /**
     * Return types are inferred from the wrapped calls, so they stay in step with the
     * AuthRepository signatures.
     */
    override suspend fun login(request: LoginRequest) = repository.login(request)

    override suspend fun candidateLogin(request: CandidateLoginRequest) =
        repository.candidateLogin(request)

    override suspend fun sendOtp(request: SendOTPRequest) = repository.sendOtp(request)

    override suspend fun verifyOtp(request: VerifyOTPRequest) = repository.verifyOtp(request)

    override suspend fun logout() = repository.logout()

    override suspend fun resendOtp(request: SendOTPRequest) = repository.resendOtp(request)

    override suspend fun verifyOtpForReset(request: VerifyOTPRequest) =
        repository.verifyOtpForReset(request)

    override suspend fun verifyForgotPassword(request: VerifyForgotPasswordRequest) =
        repository.verifyForgotPassword(request)

    override suspend fun forgotPassword(request: ForgotPasswordRequest) =
        repository.forgotPassword(request)

    override suspend fun changePassword(request: ChangePasswordRequest) =
        repository.changePassword(request)

}
