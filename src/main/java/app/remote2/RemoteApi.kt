/*
 * Declares the app's remote calls as suspend functions, each returning an ApiResult around its
 * response type, so callers branch on success or failure instead of catching errors.
 * RemoteApiDelegate implements it by forwarding to another RemoteApi.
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

interface RemoteApi {

    suspend fun reverseGeocode(body: ReverseGeocodingRequest): ApiResult<ReverseGeocodingResponse>

    /**
     * Returns EmptyResponse, so only whether the ApiResult succeeded carries information;
     * contactUs works the same way.
     */
    suspend fun suggestDriver(body: SuggestDriverRequest): ApiResult<EmptyResponse>

    suspend fun getVehicleModelList(request: GetVehicleModelListRequest): ApiResult<VehicleModelListResponse>

    /**
     * The three static-item calls take no arguments and share StaticItemsResponse; only the
     * implementation tells them apart.
     */
    suspend fun getStaticItemsFirst(): ApiResult<StaticItemsResponse>

    suspend fun getStaticItemsSecond(): ApiResult<StaticItemsResponse>

    suspend fun getStaticItemsThird(): ApiResult<StaticItemsResponse>

    suspend fun getRegions(request: GetRegionsRequest): ApiResult<RegionListResponse>

    suspend fun getVehicleBrands(): ApiResult<VehicleBrandListResponse>

    suspend fun contactUs(request: ContactUsRequest): ApiResult<EmptyResponse>

    suspend fun getPaymentAccountChannels(): ApiResult<PaymentAccountChannelsResponse>
}
