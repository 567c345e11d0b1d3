/*
 * Declares the authentication calls the app makes: password login, candidate login, OTP send,
 * resend and verify, logout, and the forgot, reset and change password steps. Each one is a
 * suspend function, so it must be called from a coroutine. Each returns an ApiResult that wraps a
 * typed response, and callers branch on that result. Four of them return EmptyResponse, so their
 * success carries no body.
 */
package app.auth.repository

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

interface AuthRepository {

    suspend fun login(request: LoginRequest): ApiResult<AuthenticationResponse>

    suspend fun candidateLogin(request: CandidateLoginRequest): ApiResult<CandidateLoginResponse>

    /**
     * sendOtp and resendOtp take the same SendOTPRequest and return the same SendOTPResponse.
     */
    suspend fun sendOtp(request: SendOTPRequest): ApiResult<SendOTPResponse>

    suspend fun verifyOtp(request: VerifyOTPRequest): ApiResult<EmptyResponse>

    suspend fun logout(): ApiResult<EmptyResponse>

    suspend fun resendOtp(request: SendOTPRequest): ApiResult<SendOTPResponse>

    /**
     * Takes the same VerifyOTPRequest as verifyOtp but is a separate call, and its success also
     * carries no body.
     */
    suspend fun verifyOtpForReset(request: VerifyOTPRequest): ApiResult<EmptyResponse>

    suspend fun verifyForgotPassword(request: VerifyForgotPasswordRequest): ApiResult<EmptyResponse>

    suspend fun forgotPassword(request: ForgotPasswordRequest): ApiResult<ForgotPasswordResponse>

    suspend fun changePassword(request: ChangePasswordRequest): ApiResult<ChangePasswordResponse>

}
