/*
 * Implements RemoteApi by handing every call, with its argument unchanged, to the RemoteApi it was
 * built with and returning that ApiResult as is. It adds no caching, retry or error mapping, so
 * whatever the wrapped implementation throws or returns reaches the caller directly.
 */
package app.remote2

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
import result.ApiResult

/**
 * Because the wrapped object is typed only as RemoteApi, any implementation can sit behind it,
 * including another delegate; each new interface method must be overridden here or the class stops
 * compiling.
 */
class RemoteApiDelegate(
        private val repository: RemoteApi
) : RemoteApi {

    override suspend fun reverseGeocode(body: ReverseGeocodingRequest): ApiResult<ReverseGeocodingResponse> {
        return repository.reverseGeocode(body)
    }

    override suspend fun suggestDriver(body: SuggestDriverRequest): ApiResult<EmptyResponse> {
        return repository.suggestDriver(body)
    }

    override suspend fun getVehicleModelList(request: GetVehicleModelListRequest): ApiResult<VehicleModelListResponse> {
        return repository.getVehicleModelList(request)
    }

    /**
     * Each static-item variant maps to the same-named call on the wrapped API, and all three share
     * StaticItemsResponse, so swapping two of these lines would return the wrong item set with no
     * type error.
     */
    override suspend fun getStaticItemsFirst(): ApiResult<StaticItemsResponse> {
        return repository.getStaticItemsFirst()
    }

    override suspend fun getStaticItemsSecond(): ApiResult<StaticItemsResponse> {
        return repository.getStaticItemsSecond()
    }

    override suspend fun getStaticItemsThird(): ApiResult<StaticItemsResponse> {
        return repository.getStaticItemsThird()
    }

    override suspend fun getRegions(request: GetRegionsRequest): ApiResult<RegionListResponse> {
        return repository.getRegions(request)
    }

    override suspend fun getVehicleBrands(): ApiResult<VehicleBrandListResponse> {
        return repository.getVehicleBrands()
    }

    override suspend fun contactUs(request: ContactUsRequest): ApiResult<EmptyResponse> {
        return repository.contactUs(request)
    }

    override suspend fun getPaymentAccountChannels(): ApiResult<PaymentAccountChannelsResponse> {
        return repository.getPaymentAccountChannels()
    }
}
