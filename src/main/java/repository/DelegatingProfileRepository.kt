/*
 * Implements ProfileRepository by forwarding every call, with the same request, to the wrapped
 * repository and returning its ApiResult unchanged. No override adds caching, retries, mapping or
 * error handling, so successes and failures reach callers exactly as the inner repository produced
 * them. Each override is an expression body, so its return type is inferred from the inner call.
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

/**
 * The wrapped repository is a public property, so code holding this object can still call the
 * inner one directly and bypass this layer.
 */
class DelegatingProfileRepository(
    val repository: ProfileRepository
) : ProfileRepository {
    /**
     * Because return types are inferred, a change to a return type in ProfileRepository flows
     * through here without edits, as long as the parameters still match.
     */
    override suspend fun getPerformance() = repository.getPerformance()
    override suspend fun updateProfile(request: UpdateProfileRequest) = repository.updateProfile(request)
    override suspend fun updateCommunicationPref(request: UpdateCommunicationPrefRequest) = repository.updateCommunicationPref(request)
    override suspend fun getCommunicationPrefs() = repository.getCommunicationPrefs()
    override suspend fun enableCommunicationPrefs(request: EnableCommunicationPrefsRequest) = repository.enableCommunicationPrefs(request)
    override suspend fun getVerificationSteps(request: GetVerificationStepsRequest) = repository.getVerificationSteps(request)
    override suspend fun getVerificationFlow() = repository.getVerificationFlow()
    override suspend fun getProfile() = repository.getProfile()
    override suspend fun updatePreferences(request: UpdatePreferencesRequest) = repository.updatePreferences(request)
    override suspend fun updatePushInfo(request: UpdatePushInfoRequest) = repository.updatePushInfo(request)
    override suspend fun getSecretKey(request: GetSecretKeyRequest) = repository.getSecretKey(request)
    override suspend fun markTaxPayerInfo(request: MarkTaxPayerInfoRequest) = repository.markTaxPayerInfo(request)
    /**
     * checkStatus and the other parameterless calls forward with no arguments, so there is nothing
     * to pass through for them.
     */
    override suspend fun checkStatus() = repository.checkStatus()
    override suspend fun updateAgreementChoice(request: UpdateAgreementChoiceRequest) = repository.updateAgreementChoice(request)
    override suspend fun getAmaniToken() = repository.getAmaniToken()
}
