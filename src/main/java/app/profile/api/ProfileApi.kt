/*
 * Declares the Retrofit HTTP endpoints for profile data: the profile itself, preferences, push
 * token, communication permissions, biometric verification, performance, agreements, keys and tax
 * declaration. Every method is a suspend function whose return type is the deserialized response
 * body rather than a Response wrapper, so Retrofit throws on a non-2xx status instead of returning
 * a value. The paths have no leading slash, so Retrofit resolves them against the path of the
 * configured base URL.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    @GET("profile")
    suspend fun getProfile(): ProfileResponse

    @PUT("profile")
    suspend fun updateProfile(@Body req: UpdateProfileRequest?): EmptyResponse

    @PUT("profile/preferences")
    suspend fun updatePreferences(@Body req: UpdatePreferencesRequest?): EmptyResponse

    @PUT("profile/notifications/token")
    suspend fun updatePushToken(@Body req: UpdatePushInfoRequest?): EmptyResponse

    /**
     * The same path is used with three verbs: GET reads the permissions, POST sends an enable
     * request and PUT sends an update request, each with its own body type.
     */
    @GET("profile/communication-permissions")
    suspend fun getCommunicationPermissions(): CommunicationPrefsResponse

    @POST("profile/communication-permissions")
    suspend fun enableCommunicationPermissions(@Body body: EnableCommunicationPrefsRequest): EmptyResponse

    @PUT("profile/communication-permissions")
    suspend fun updateCommunicationPermissions(@Body body: UpdateCommunicationPrefRequest): EmptyResponse

    /**
     * Unlike the other PUT calls, this one returns a VerifyStepsResponse body instead of
     * EmptyResponse.
     */
    @PUT("profile/bio-verification")
    suspend fun updateBioVerification(@Body req: GetVerificationStepsRequest?): VerifyStepsResponse

    /**
     * No body is sent, so the path alone names the action.
     */
    @PUT("profile/bio-verification/seen")
    suspend fun markBioVerificationSeen(): EmptyResponse

    @GET("profile/bio-verification/reference-photo")
    suspend fun getReferencePhoto(): VerificationFlowResponse

    @GET("profile/performance")
    suspend fun getPerformance(): PerformanceResponse

    //Amani
    @GET("profile/amani/token")
    suspend fun getAmaniToken(): GetAmaniTokenResponse

    /**
     * Retrofit URL-encodes agreementId before substituting it into the {agreementId} segment.
     */
    @POST("profile/agreement/{agreementId}")
    suspend fun postAgreementChoice(
        @Path("agreementId") agreementId: String,
        @Body body: UpdateAgreementChoiceRequest?
    ): EmptyResponse

    /**
     * POST is used even though the call returns a key, so the request data travels in the body
     * rather than in the query string.
     */
    @POST("profile/salesforce-key")
    suspend fun getSalesforceKey(@Body body: GetSecretKeyRequest?): SecretKeyResponse

    @POST("profile/tax-declaration")
    suspend fun markTaxPayerInfo(@Body req: MarkTaxPayerInfoRequest?): EmptyResponse
}
