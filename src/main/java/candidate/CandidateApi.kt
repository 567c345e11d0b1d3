/*
 * Declares the candidate profile endpoints as Retrofit suspend functions, all under
 * profile/candidate and each tagged with the header Client: Candidate. GET methods fetch profile,
 * vehicle, payment, status, token and document data into typed responses, while PUT and POST
 * methods send updates or trigger actions. Retrofit generates the implementation and resolves each
 * relative path against its configured base URL. Because these methods return body types rather
 * than Response, a non-2xx reply surfaces as a thrown HttpException.
 */
package candidate

import com.lorvonix.data.model.request.CreateCandidateRequest
import com.lorvonix.data.model.request.UpdateCandidatePaymentAccountChannelRequest
import com.lorvonix.data.model.request.UpdateCandidatePersonalInfoRequest
import com.lorvonix.data.model.request.UpdateCandidateVehicleInfoRequest
import com.lorvonix.data.model.response.CheckApplicationStatusResponse
import com.lorvonix.data.model.response.CreateCandidateResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.GetAmaniTokenResponse
import com.lorvonix.data.model.response.GetApplicationDocumentDetailResponse
import com.lorvonix.data.model.response.GetApplicationDocumentsResponse
import com.lorvonix.data.model.response.GetCandidatePaymentInfoResponse
import com.lorvonix.data.model.response.GetCandidatePersonalInfoResponse
import com.lorvonix.data.model.response.GetCandidateVehicleInfoResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CandidateApi {

    @GET("profile/candidate")
    @Headers("Client: Candidate")
    suspend fun getPersonalInfo(): GetCandidatePersonalInfoResponse

    @GET("profile/candidate/docs")
    @Headers("Client: Candidate")
    suspend fun getDocuments(): GetApplicationDocumentsResponse

    /**
     * Retrofit URL-encodes documentId before putting it into the path, so an ID containing a slash
     * stays one path segment.
     */
    @GET("profile/candidate/docs/{documentId}/preview")
    @Headers("Client: Candidate")
    suspend fun getDocumentPreview(
        @Path("documentId") documentId: String
     ): GetApplicationDocumentDetailResponse

    @GET("profile/candidate/docs/token")
    @Headers("Client: Candidate")
    suspend fun getAmaniToken(): GetAmaniTokenResponse

    /**
     * Only the document ID in the path is sent; this call declares no request body.
     */
    @Headers("Client: Candidate")
    @POST("profile/candidate/docs/{documentId}")
    suspend fun uploadDocument(
        @Path("documentId")
        documentId: String,
    ): EmptyResponse

    @GET("profile/candidate/status")
    @Headers("Client: Candidate")
    suspend fun getApplicationStatus(): CheckApplicationStatusResponse

    /**
     * The converter registered on the Retrofit instance serializes the body; this is the one write
     * call here that returns data rather than EmptyResponse.
     */
    @Headers("Client: Candidate")
    @POST("profile/candidate")
    suspend fun createCandidate(
        @Body
        body: CreateCandidateRequest
    ): CreateCandidateResponse

    @Headers("Client: Candidate")
    @POST("profile/candidate/complete")
    suspend fun completeProfile(): EmptyResponse

    /**
     * Shares its path with getPersonalInfo and createCandidate, so only the HTTP verb tells the
     * three apart.
     */
    @Headers("Client: Candidate")
    @PUT("profile/candidate")
    suspend fun updatePersonalInfo(
        @Body
        body: UpdateCandidatePersonalInfoRequest
    ): EmptyResponse

    @GET("profile/candidate/vehicle")
    @Headers("Client: Candidate")
    suspend fun getVehicleInfo(): GetCandidateVehicleInfoResponse

    @Headers("Client: Candidate")
    @PUT("profile/candidate/vehicle")
    suspend fun updateVehicleInfo(
        @Body
        body: UpdateCandidateVehicleInfoRequest
    ): EmptyResponse

    @GET("profile/candidate/payment-channel")
    @Headers("Client: Candidate")
    suspend fun getPaymentInfo(): GetCandidatePaymentInfoResponse

    @Headers("Client: Candidate")
    @PUT("profile/candidate/payment-channel")
    suspend fun updatePaymentChannel(
        @Body
        body: UpdateCandidatePaymentAccountChannelRequest
    ): EmptyResponse

    @Headers("Client: Candidate")
    @POST("profile/candidate/accept-terms")
    suspend fun acceptTerms(): EmptyResponse

}
