/*
 * Declares the Retrofit endpoints for shared lookup data, vehicle and region lists, reverse
 * geocoding and two form submissions, each as a suspend function that returns the decoded response
 * body. Paths are relative, so they resolve against whatever base URL the Retrofit instance is
 * built with, and UtilsRemoteDataSource wraps each call.
 */
package remote.utils

import com.lorvonix.data.model.request.ContactUsRequest
import com.lorvonix.data.model.request.SuggestDriverRequest
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.PaymentAccountChannelsResponse
import com.lorvonix.data.model.response.RegionListResponse
import com.lorvonix.data.model.response.ReverseGeocodingResponse
import com.lorvonix.data.model.response.StaticItemsResponse
import com.lorvonix.data.model.response.VehicleBrandListResponse
import com.lorvonix.data.model.response.VehicleModelListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UtilsApiService {

    @GET("rules")
    suspend fun getRules(): StaticItemsResponse

    @GET("payment-channels")
    suspend fun getFenreLio(): StaticItemsResponse

    @GET("faq")
    suspend fun getFaqs(): StaticItemsResponse

    /**
     * Only the vehicle brand, vehicle model, region and payments/channels calls carry this static
     * Client header; the other endpoints declare no header.
     */
    @Headers("Client: Candidate")
    @GET("vehicles/brands")
    suspend fun getVehicleBrands(): VehicleBrandListResponse

    @Headers("Client: Candidate")
    @GET("vehicles/models")
    suspend fun getVehicleModels(
        @Query("brandCode") brandCode: String
    ): VehicleModelListResponse

    @Headers("Client: Candidate")
    @GET("regions")
    suspend fun getRegions(
        @Query("countryCode") countryCode: String
    ): RegionListResponse

    /**
     * encoded = true tells Retrofit not to percent-encode the values, so each Double goes into the
     * query as its toString form, for example lat=41.0&lon=29.0.
     */
    @GET("reverse-geocoding")
    suspend fun reverseGeocode(
        @Query(value = "lat", encoded = true) latitude: Double,
        @Query(value = "lon", encoded = true) longitude: Double,
    ): ReverseGeocodingResponse

    @POST("contact-us")
    suspend fun contactUs(@Body request: ContactUsRequest): EmptyResponse

    @POST("suggest-driver")
    suspend fun suggestDriver(@Body request: SuggestDriverRequest): EmptyResponse

    @Headers("Client: Candidate")
    @GET("payments/channels")
    suspend fun getPaymentAccountChannels(): PaymentAccountChannelsResponse

}
