/*
 * Declares the candidate onboarding calls as suspend functions, each returning its typed response
 * wrapped in ApiResult. Six of the fourteen calls take a request object; the other eight take no
 * arguments, so which candidate they act on is not passed by the caller. Six calls return only
 * EmptyResponse. DelegatingCandidateRepository implements all of them by passing each to another
 * instance.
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

interface CandidateRepository {

    /**
     * Neither this nor deleteCandidate takes input or returns anything beyond EmptyResponse.
     */
    suspend fun submitApplication(): ApiResult<EmptyResponse>

    suspend fun uploadDocumentation(request: UploadDocumentationRequest): ApiResult<EmptyResponse>

    suspend fun getApplicationDocumentDetail(request: GetApplicationDocumentRequest): ApiResult<GetApplicationDocumentDetailResponse>

    /**
     * The three update calls each take their own request type and return EmptyResponse.
     */
    suspend fun updatePersonalInfo(request: UpdateCandidatePersonalInfoRequest): ApiResult<EmptyResponse>

    suspend fun updateVehicleInfo(request: UpdateCandidateVehicleInfoRequest): ApiResult<EmptyResponse>

    suspend fun updatePaymentAccountChannel(request: UpdateCandidatePaymentAccountChannelRequest): ApiResult<EmptyResponse>

    suspend fun deleteCandidate(): ApiResult<EmptyResponse>

    suspend fun getAmaniToken(): ApiResult<GetAmaniTokenResponse>

    suspend fun getCandidatePersonalInfo(): ApiResult<GetCandidatePersonalInfoResponse>

    suspend fun getApplicationDocuments(): ApiResult<GetApplicationDocumentsResponse>

    suspend fun checkApplicationStatus(): ApiResult<CheckApplicationStatusResponse>

    suspend fun getCandidatePaymentInfo(): ApiResult<GetCandidatePaymentInfoResponse>

    /**
     * Creates rather than updates, and returns CreateCandidateResponse instead of EmptyResponse.
     */
    suspend fun createCandidate(request: CreateCandidateRequest): ApiResult<CreateCandidateResponse>

    suspend fun getCandidateVehicleInfo(): ApiResult<GetCandidateVehicleInfoResponse>
}
