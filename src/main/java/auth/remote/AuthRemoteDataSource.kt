/*
 * Implements AuthRepository by running each AuthApiService call inside
 * BaseRemoteDataSource.execute, so callers get an ApiResult instead of the raw response type. The
 * class keeps no state of its own and passes each request object through to the API as given. Two
 * repository methods go to candidate endpoints under other names, so repository method names do
 * not always match the API method they call.
 */
package auth.remote

import app.auth.repository.AuthRepository
import com.lorvonix.data.model.request.CandidateLoginRequest
import com.lorvonix.data.model.request.ChangePasswordRequest
import com.lorvonix.data.model.request.ForgotPasswordRequest
import com.lorvonix.data.model.request.LoginRequest
import com.lorvonix.data.model.request.SendOTPRequest
import com.lorvonix.data.model.request.VerifyForgotPasswordRequest
import com.lorvonix.data.model.request.VerifyOTPRequest
import com.lorvonix.data.model.response.AuthenticationResponse
import com.lorvonix.data.model.response.CandidateLoginResponse
import com.lorvonix.data.model.response.ChangePasswordResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.ForgotPasswordResponse
import com.lorvonix.data.model.response.SendOTPResponse
import result.ApiResult
import repository.base.BaseRemoteDataSource

/**
 * The Retrofit service comes in through the constructor; this class neither builds nor configures
 * it.
 */
class AuthRemoteDataSource(
    private val api: AuthApiService
) : BaseRemoteDataSource(), AuthRepository {

    /**
     * The API call is wrapped in a block handed to execute, so the request runs when execute
     * invokes it, inside the caller's coroutine.
     */
    override suspend fun login(request: LoginRequest): ApiResult<AuthenticationResponse> =
        execute { api.login(request) }

    override suspend fun candidateLogin(request: CandidateLoginRequest): ApiResult<CandidateLoginResponse> =
        execute { api.candidateLogin(request) }

    override suspend fun sendOtp(request: SendOTPRequest): ApiResult<SendOTPResponse> =
        execute { api.sendOtp(request) }

    override suspend fun verifyOtp(request: VerifyOTPRequest): ApiResult<EmptyResponse> =
        execute { api.verifyOtp(request) }

    override suspend fun logout(): ApiResult<EmptyResponse> =
        execute { api.logout() }

    /**
     * resendOtp calls the candidate send-otp route, which adds the Client: Candidate header, not
     * the plain sendOtp route.
     */
    override suspend fun resendOtp(request: SendOTPRequest): ApiResult<SendOTPResponse> =
        execute { api.sendCandidateOtp(request) }

    /**
     * verifyOtpForReset likewise calls the candidate verify-otp route rather than the plain
     * verifyOtp route.
     */
    override suspend fun verifyOtpForReset(request: VerifyOTPRequest): ApiResult<EmptyResponse> =
        execute { api.verifyCandidateOtp(request) }

    /**
     * This is the PUT on auth/forgot-password; forgotPassword below is the POST on the same path.
     */
    override suspend fun verifyForgotPassword(request: VerifyForgotPasswordRequest): ApiResult<EmptyResponse> =
        execute { api.verifyForgotPassword(request) }

    override suspend fun forgotPassword(request: ForgotPasswordRequest): ApiResult<ForgotPasswordResponse> =
        execute { api.forgotPassword(request) }

    override suspend fun changePassword(request: ChangePasswordRequest): ApiResult<ChangePasswordResponse> =
        execute { api.changePassword(request) }
}
