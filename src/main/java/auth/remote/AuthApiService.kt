/*
 * Declares the auth HTTP endpoints as Retrofit calls, each path resolved against the base URL of
 * the Retrofit instance that builds this interface. Each suspend method returns the parsed
 * response body, and Retrofit throws for a non-2xx status instead of returning one. The candidate
 * routes send a fixed Client header, and one forgot-password path serves two HTTP methods.
 */
package auth.remote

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
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApiService {

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): AuthenticationResponse

    /**
     * Static header added to this request only; the candidate send-otp and verify-otp routes below
     * repeat it.
     */
    @Headers("Client: Candidate")
    @POST("auth/candidate/login")
    suspend fun candidateLogin(@Body request: CandidateLoginRequest): CandidateLoginResponse

    @POST("auth/send-otp")
    suspend fun sendOtp(@Body request: SendOTPRequest): SendOTPResponse

    @POST("auth/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOTPRequest): EmptyResponse

    /**
     * No request body is sent to this route.
     */
    @POST("auth/logout")
    suspend fun logout(): EmptyResponse

    // Candidate OTP flow
    @Headers("Client: Candidate")
    @POST("auth/candidate/send-otp")
    suspend fun sendCandidateOtp(@Body request: SendOTPRequest): SendOTPResponse

    @Headers("Client: Candidate")
    @POST("auth/candidate/verify-otp")
    suspend fun verifyCandidateOtp(@Body request: VerifyOTPRequest): EmptyResponse

    /**
     * POST on this path starts a reset. The PUT below on the same path completes it with a
     * VerifyForgotPasswordRequest, so the two calls differ only by HTTP method.
     */
    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): ForgotPasswordResponse

    @PUT("auth/forgot-password")
    suspend fun verifyForgotPassword(@Body request: VerifyForgotPasswordRequest): EmptyResponse

    @PUT("auth/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): ChangePasswordResponse
}
