/*
 * Adapts UtilsApiService to the RemoteApi contract by unpacking each request object into the
 * service's parameters, making one call, and running it inside execute from BaseRemoteDataSource,
 * so the caller gets an ApiResult rather than the raw body. No state is kept beyond the injected
 * service, and the calls need no particular order.
 */
package remote.utils

import app.remote2.RemoteApi
import com.lorvonix.data.model.request.ContactUsRequest
import com.lorvonix.data.model.request.GetRegionsRequest
import com.lorvonix.data.model.request.GetVehicleModelListRequest
import com.lorvonix.data.model.request.ReverseGeocodingRequest
import com.lorvonix.data.model.request.SuggestDriverRequest
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.PaymentAccountChannelsResponse
import com.lorvonix.data.model.response.RegionListResponse
import com.lorvonix.data.model.response.ReverseGeocodingResponse
import com.lorvonix.data.model.response.StaticItemsResponse
import com.lorvonix.data.model.response.VehicleBrandListResponse
import com.lorvonix.data.model.response.VehicleModelListResponse
import repository.base.BaseRemoteDataSource
import result.ApiResult

class UtilsRemoteDataSource(
    private val apiService: UtilsApiService,
) : BaseRemoteDataSource(), RemoteApi {

    /**
     * The numbered static-item getters map to faq, rules and payment-channels in that order, which
     * is not the order the service declares them in.
     */
    override suspend fun getStaticItemsFirst(): ApiResult<StaticItemsResponse> = execute {
        apiService.getFaqs()
    }

    override suspend fun getStaticItemsSecond(): ApiResult<StaticItemsResponse> = execute {
        apiService.getRules()
    }

    override suspend fun getStaticItemsThird(): ApiResult<StaticItemsResponse> = execute {
        apiService.getFenreLio()
    }

    override suspend fun getVehicleBrands(): ApiResult<VehicleBrandListResponse> = execute {
        apiService.getVehicleBrands()
    }

    /**
     * Only brandCode is read from the request and sent as the query parameter.
     */
    override suspend fun getVehicleModelList(request: GetVehicleModelListRequest): ApiResult<VehicleModelListResponse> =
        execute {
            apiService.getVehicleModels(request.brandCode)
        }

    override suspend fun getRegions(request: GetRegionsRequest): ApiResult<RegionListResponse> =
        execute {
            apiService.getRegions(request.countryCode)
        }

    /**
     * Named arguments keep the two Double coordinates from being swapped, which the compiler could
     * not catch if they were passed by position.
     */
    override suspend fun reverseGeocode(request: ReverseGeocodingRequest): ApiResult<ReverseGeocodingResponse> =
        execute {
            apiService.reverseGeocode(
                latitude = request.latitude,
                longitude = request.longitude
            )
        }

    /**
     * The request object is passed unchanged as the request body.
     */
    override suspend fun contactUs(request: ContactUsRequest): ApiResult<EmptyResponse> =
        execute { apiService.contactUs(request) }

    override suspend fun suggestDriver(request: SuggestDriverRequest): ApiResult<EmptyResponse> =
        execute { apiService.suggestDriver(request) }

    /**
     * Calls payments/channels with the Client header. This is not the payment-channels endpoint
     * behind getFenreLio.
     */
    override suspend fun getPaymentAccountChannels(): ApiResult<PaymentAccountChannelsResponse> =
        execute { apiService.getPaymentAccountChannels() }
}
