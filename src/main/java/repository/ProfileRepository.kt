/*
 * Declares the profile operations as suspend functions, each returning an ApiResult around a typed
 * response. Calls that only change state return EmptyResponse, so the ApiResult itself is the only
 * signal of success or failure. Reads take no arguments, except getVerificationSteps and
 * getSecretKey, which take a request object like the writes do.
 */
package repository

import com.lorvonix.data.model.request.EnableCommunicationPrefsRequest
import com.lorvonix.data.model.request.GetSecretKeyRequest
import com.lorvonix.data.model.request.GetVerificationStepsRequest
import com.lorvonix.data.model.request.MarkTaxPayerInfoRequest
import com.lorvonix.data.model.request.UpdateAgreementChoiceRequest
import com.lorvonix.data.model.request.UpdateCommunicationPrefRequest
import com.lorvonix.data.model.request.UpdatePreferencesRequest
import com.lorvonix.data.model.request.UpdateProfileRequest
import com.lorvonix.data.model.request.UpdatePushInfoRequest
import com.lorvonix.data.model.response.CommunicationPrefsResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.GetAmaniTokenResponse
import com.lorvonix.data.model.response.PerformanceResponse
import com.lorvonix.data.model.response.ProfileResponse
import com.lorvonix.data.model.response.SecretKeyResponse
import com.lorvonix.data.model.response.VerificationFlowResponse
import com.lorvonix.data.model.response.VerifyStepsResponse
import result.ApiResult

/**
 * Callers must invoke these from a coroutine or another suspend function, since every member
 * suspends.
 */
interface ProfileRepository {

    suspend fun getPerformance(): ApiResult<PerformanceResponse>

    /**
     * updateProfile, like every EmptyResponse write here, returns no data, so callers needing
     * fresh profile data must call getProfile afterwards.
     */
    suspend fun updateProfile(request: UpdateProfileRequest): ApiResult<EmptyResponse>

    suspend fun updateCommunicationPref(request: UpdateCommunicationPrefRequest): ApiResult<EmptyResponse>

    suspend fun getCommunicationPrefs(): ApiResult<CommunicationPrefsResponse>

    suspend fun enableCommunicationPrefs(request: EnableCommunicationPrefsRequest): ApiResult<EmptyResponse>

    /**
     * Verification steps are fetched for a request, while getVerificationFlow takes none; the two
     * return different response types.
     */
    suspend fun getVerificationSteps(request: GetVerificationStepsRequest): ApiResult<VerifyStepsResponse>

    suspend fun getVerificationFlow(): ApiResult<VerificationFlowResponse>

    suspend fun getProfile(): ApiResult<ProfileResponse>

    suspend fun updatePreferences(request: UpdatePreferencesRequest): ApiResult<EmptyResponse>

    suspend fun updatePushInfo(request: UpdatePushInfoRequest): ApiResult<EmptyResponse>

    suspend fun getSecretKey(request: GetSecretKeyRequest): ApiResult<SecretKeyResponse>

    suspend fun markTaxPayerInfo(request: MarkTaxPayerInfoRequest): ApiResult<EmptyResponse>

    /**
     * checkStatus takes no input and returns only an EmptyResponse, so its whole outcome is
     * carried by the ApiResult.
     */
    suspend fun checkStatus(): ApiResult<EmptyResponse>

    suspend fun updateAgreementChoice(request: UpdateAgreementChoiceRequest): ApiResult<EmptyResponse>

    suspend fun getAmaniToken(): ApiResult<GetAmaniTokenResponse>
}
