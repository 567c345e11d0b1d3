/*
 * Implements CandidateRepository by calling the same method on the wrapped instance with the same
 * arguments and returning its ApiResult unchanged. It adds no caching, retry, logging or error
 * mapping, and catches nothing, so any exception from the wrapped call reaches the caller. Each
 * suspend call runs inside the caller's coroutine with no dispatcher switch here. The wrapped
 * repository is a public property, so code holding this wrapper can also call it directly.
 */
package candidate.repository

import result.ApiResult
import com.lorvonix.data.model.request.CreateCandidateRequest
import com.lorvonix.data.model.request.GetApplicationDocumentRequest
import com.lorvonix.data.model.request.UpdateCandidatePaymentAccountChannelRequest
import com.lorvonix.data.model.request.UpdateCandidatePersonalInfoRequest
import com.lorvonix.data.model.request.UpdateCandidateVehicleInfoRequest
import com.lorvonix.data.model.request.UploadDocumentationRequest
import com.lorvonix.data.model.response.CheckApplicationStatusResponse
import com.lorvonix.data.model.response.CreateCandidateResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.GetAmaniTokenResponse
import com.lorvonix.data.model.response.GetApplicationDocumentDetailResponse
import com.lorvonix.data.model.response.GetApplicationDocumentsResponse
import com.lorvonix.data.model.response.GetCandidatePaymentInfoResponse
import com.lorvonix.data.model.response.GetCandidatePersonalInfoResponse
import com.lorvonix.data.model.response.GetCandidateVehicleInfoResponse

// Forwards every call to the wrapped repository.
class DelegatingCandidateRepository(val repository: CandidateRepository) : CandidateRepository {

    /**
     * Nothing from this class goes into the submission; the wrapped repository alone decides what
     * is submitted.
     */
    override suspend fun submitApplication(): ApiResult<EmptyResponse> {
        return repository.submitApplication()
    }

    override suspend fun uploadDocumentation(request: UploadDocumentationRequest): ApiResult<EmptyResponse> {
        return repository.uploadDocumentation(request)
    }

    /**
     * The request goes through as the same instance, so the wrapped repository sees every field
     * the caller set.
     */
    override suspend fun getApplicationDocumentDetail(request: GetApplicationDocumentRequest): ApiResult<GetApplicationDocumentDetailResponse> {
        return repository.getApplicationDocumentDetail(request)
    }

    override suspend fun updatePersonalInfo(request: UpdateCandidatePersonalInfoRequest): ApiResult<EmptyResponse> {
        return repository.updatePersonalInfo(request)
    }

    override suspend fun updateVehicleInfo(request: UpdateCandidateVehicleInfoRequest): ApiResult<EmptyResponse> {
        return repository.updateVehicleInfo(request)
    }

    override suspend fun updatePaymentAccountChannel(request: UpdateCandidatePaymentAccountChannelRequest): ApiResult<EmptyResponse> {
        return repository.updatePaymentAccountChannel(request)
    }

    /**
     * This wrapper keeps no candidate state, so nothing here is cleared after a delete.
     */
    override suspend fun deleteCandidate(): ApiResult<EmptyResponse> {
        return repository.deleteCandidate()
    }

    override suspend fun getAmaniToken(): ApiResult<GetAmaniTokenResponse> {
        return repository.getAmaniToken()
    }

    override suspend fun getCandidatePersonalInfo(): ApiResult<GetCandidatePersonalInfoResponse> {
        return repository.getCandidatePersonalInfo()
    }

    override suspend fun getApplicationDocuments(): ApiResult<GetApplicationDocumentsResponse> {
        return repository.getApplicationDocuments()
    }

    override suspend fun checkApplicationStatus(): ApiResult<CheckApplicationStatusResponse> {
        return repository.checkApplicationStatus()
    }

    override suspend fun getCandidatePaymentInfo(): ApiResult<GetCandidatePaymentInfoResponse> {
        return repository.getCandidatePaymentInfo()
    }

    /**
     * The returned CreateCandidateResponse is passed back, not stored, so later calls here do not
     * see it.
     */
    override suspend fun createCandidate(request: CreateCandidateRequest): ApiResult<CreateCandidateResponse> {
        return repository.createCandidate(request)
    }

    /**
     * Adding an abstract method to CandidateRepository requires a matching override here, since
     * this class implements that interface.
     */
    override suspend fun getCandidateVehicleInfo(): ApiResult<GetCandidateVehicleInfoResponse> {
        return repository.getCandidateVehicleInfo()
    }
}
