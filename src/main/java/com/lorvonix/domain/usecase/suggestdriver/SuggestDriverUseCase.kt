/*
 * Sends a driver suggestion to the remote API and reports only whether the call went through.
 * execute copies the fields of SuggestDriverParamModel into a SuggestDriverRequest, and
 * EmptyResultMapper turns the reply into an ApiResult of Unit. perform just forwards to execute.
 */
package com.lorvonix.domain.usecase.suggestdriver

import app.remote2.RemoteApi
import com.lorvonix.data.model.request.SuggestDriverRequest
import com.lorvonix.domain.model.parammodel.SuggestDriverParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class SuggestDriverUseCase constructor(private val repository: RemoteApi) : BaseApiUseCase<Unit, SuggestDriverParamModel>() {

    companion object { const val TAG = "SuggestDriverUseCase" }

    override suspend fun perform(param: SuggestDriverParamModel): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(param: SuggestDriverParamModel): ApiResult<Unit> {
        // The param's region field fills the request's regionId.
        val request = SuggestDriverRequest(phone = param.phone, fullName = param.fullName, standName =  param.standName, regionId = param.region)
        val result = repository.suggestDriver(request)
        return EmptyResultMapper.toEmptyResult(result)
    }
}
