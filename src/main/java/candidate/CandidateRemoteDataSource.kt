/*
 * Implements the candidate repository contract over the remote CandidateApi by forwarding each
 * repository call to one API service method. Every override wraps its call in execute, inherited
 * from BaseRemoteDataSource, and returns the ApiResult that execute produces. Callers therefore
 * receive a typed result rather than handling the raw service response themselves. The class holds
 * no state beyond the injected apiService, so nothing here requires the calls to happen in a
 * particular order.
 */
package candidate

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
import candidate.repository.CandidateRepository
import result.ApiResult
import repository.base.BaseRemoteDataSource

/**
 * The internal modifier keeps this class visible only inside its module, so other code reaches it
 * through the CandidateRepository interface.
 */
internal class CandidateRemoteDataSource(private val apiService: CandidateApi) : BaseRemoteDataSource(),
    CandidateRepository {

    /**
     * Repository method names do not always match the service method they call, so check the body
     * before assuming which endpoint is hit.
     */
    override suspend fun checkApplicationStatus(): ApiResult<CheckApplicationStatusResponse> {
        return execute {
            apiService.getApplicationStatus()
        }
    }

    /**
     * The request object is passed through unchanged, and nothing in this class checks or alters
     * its fields.
     */
    override suspend fun createCandidate(request: CreateCandidateRequest): ApiResult<CreateCandidateResponse> {
        return execute {
            apiService.createCandidate(request)
        }
    }

    override suspend fun deleteCandidate(): ApiResult<EmptyResponse> {
        return execute {
            apiService.acceptTerms()
        }
    }

    override suspend fun getAmaniToken(): ApiResult<GetAmaniTokenResponse> {
        return execute {
            apiService.getAmaniToken()
        }
    }

    override suspend fun getApplicationDocuments(): ApiResult<GetApplicationDocumentsResponse> {
        return execute {
            apiService.getDocuments()
        }
    }

    /**
     * Only documentId is read from the request and passed as the single argument to
     * getDocumentPreview, so no other field of the request is sent.
     */
    override suspend fun getApplicationDocumentDetail(request: GetApplicationDocumentRequest): ApiResult<GetApplicationDocumentDetailResponse> {
        return execute {
            apiService.getDocumentPreview(request.documentId)
        }
    }

    /**
     * Takes no arguments and calls completeProfile, so submission sends nothing beyond what that
     * service method builds itself.
     */
    override suspend fun submitApplication(): ApiResult<EmptyResponse> {
        return execute {
            apiService.completeProfile()
        }
    }

    override suspend fun updatePaymentAccountChannel(request: UpdateCandidatePaymentAccountChannelRequest): ApiResult<EmptyResponse> {
        return execute {
            apiService.updatePaymentChannel(request)
        }
    }

    override suspend fun updatePersonalInfo(request: UpdateCandidatePersonalInfoRequest): ApiResult<EmptyResponse> {
        return execute {
            apiService.updatePersonalInfo(request)
        }
    }

    override suspend fun updateVehicleInfo(request: UpdateCandidateVehicleInfoRequest): ApiResult<EmptyResponse> {
        return execute {
            apiService.updateVehicleInfo(request)
        }
    }

    /**
     * This read, like the two after it, passes no candidate identifier to the service.
     */
    override suspend fun getCandidatePaymentInfo(): ApiResult<GetCandidatePaymentInfoResponse> {
        return execute {
            apiService.getPaymentInfo()
        }
    }

    override suspend fun getCandidatePersonalInfo(): ApiResult<GetCandidatePersonalInfoResponse> {
        return execute {
            apiService.getPersonalInfo()
        }
    }

    override suspend fun getCandidateVehicleInfo(): ApiResult<GetCandidateVehicleInfoResponse> {
        return execute {
            apiService.getVehicleInfo()
        }
    }

    /**
     * As with the document detail lookup, only documentId is read from the request and passed to
     * uploadDocument.
     */
    override suspend fun uploadDocumentation(request: UploadDocumentationRequest): ApiResult<EmptyResponse> {
        return execute {
            apiService.uploadDocument(request.documentId)
        }
    }
}
