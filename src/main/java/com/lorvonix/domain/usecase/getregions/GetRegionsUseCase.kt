/*
 * Fetches the regions of one country through RemoteApi and maps the outcome to region UI models.
 * perform forwards its String parameter as the country code, so both entry points behave the same.
 */
package com.lorvonix.domain.usecase.getregions

import result.ApiResult
import app.remote2.RemoteApi
import com.lorvonix.data.model.request.GetRegionsRequest
import com.lorvonix.domain.model.uimodel.RegionUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetRegionsUseCase(private val repository: RemoteApi) : BaseApiUseCase<List<RegionUIModel>, String>() {

    override suspend fun perform(params: String) = execute(params)


    suspend fun execute(countryCode: String): ApiResult<List<RegionUIModel>> {
        return GetRegionsResultMapper.transform(repository.getRegions(GetRegionsRequest(countryCode)))
    }

    companion object {
        const val TAG = "GetRegionsUseCase"
        const val TR_CODE = "TR"
    }
}
