/*
 * Implements ProfileRepository by handing each call to the injected ProfileApi inside execute,
 * inherited from BaseRemoteDataSource, so callers get an ApiResult instead of the raw response.
 * Apart from apiService the class keeps no state, so its methods need no particular call order.
 * Each method passes exactly one apiService call to execute. Several repository methods reach api
 * methods with different names, so trace a request by the api method it calls.
 */
package app.profile.api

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
import repository.ProfileRepository
import repository.base.BaseRemoteDataSource

/**
 * Receives its ProfileApi from the caller and does not create or configure it.
 */
class ProfileRemoteDataSource(
        private val apiService: ProfileApi
) : BaseRemoteDataSource(), ProfileRepository {

    override suspend fun getPerformance(): ApiResult<PerformanceResponse> {
        return execute { apiService.getPerformance() }
    }

    override suspend fun getSecretKey(request: GetSecretKeyRequest): ApiResult<SecretKeyResponse> {
        // getSecretKey reaches the api through getSalesforceKey, passing the request through
        // unchanged.
        return execute { apiService.getSalesforceKey(request) }
    }

    override suspend fun checkStatus(): ApiResult<EmptyResponse> {
        // checkStatus reads no status data: it calls markBioVerificationSeen, so each call has
        // that server-side effect and returns only an EmptyResponse.
        return execute { apiService.markBioVerificationSeen() }
    }

    override suspend fun getVerificationSteps(
            request: GetVerificationStepsRequest
    ): ApiResult<VerifyStepsResponse> {
        // Despite the get name, this sends the request through updateBioVerification and returns
        // the resulting VerifyStepsResponse.
        return execute { apiService.updateBioVerification(request) }
    }

    override suspend fun updateCommunicationPref(
            request: UpdateCommunicationPrefRequest
    ): ApiResult<EmptyResponse> {
        return execute { apiService.updateCommunicationPermissions(request) }
    }

    override suspend fun getAmaniToken(): ApiResult<GetAmaniTokenResponse> {
        return execute { apiService.getAmaniToken() }
    }

    override suspend fun updateAgreementChoice(
            request: UpdateAgreementChoiceRequest
    ): ApiResult<EmptyResponse> {
        // The agreement id is sent twice: once as its own argument taken from request.agreementId,
        // and again inside the full request.
        return execute { apiService.postAgreementChoice(request.agreementId, request) }
    }

    override suspend fun updatePushInfo(request: UpdatePushInfoRequest): ApiResult<EmptyResponse> {
        return execute { apiService.updatePushToken(request) }
    }

    override suspend fun markTaxPayerInfo(
            request: MarkTaxPayerInfoRequest
    ): ApiResult<EmptyResponse> {
        return execute { apiService.markTaxPayerInfo(request) }
    }

    override suspend fun updateProfile(request: UpdateProfileRequest): ApiResult<EmptyResponse> {
        return execute { apiService.updateProfile(request) }
    }

    override suspend fun getVerificationFlow(): ApiResult<VerificationFlowResponse> {
        // The verification flow comes from getReferencePhoto, and no request data is sent.
        return execute { apiService.getReferencePhoto() }
    }

    override suspend fun updatePreferences(
            request: UpdatePreferencesRequest
    ): ApiResult<EmptyResponse> {
        return execute { apiService.updatePreferences(request) }
    }

    override suspend fun getCommunicationPrefs(): ApiResult<CommunicationPrefsResponse> {
        return execute { apiService.getCommunicationPermissions() }
    }

    override suspend fun getProfile(): ApiResult<ProfileResponse> {
        return execute { apiService.getProfile() }
    }

    override suspend fun enableCommunicationPrefs(
            request: EnableCommunicationPrefsRequest
    ): ApiResult<EmptyResponse> {
        // Unlike updateCommunicationPref, which calls updateCommunicationPermissions, this calls
        // enableCommunicationPermissions with its own request type.
        return execute { apiService.enableCommunicationPermissions(request) }
    }
}
