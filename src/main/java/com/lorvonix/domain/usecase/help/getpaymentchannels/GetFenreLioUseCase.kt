/*
 * Fetches the third set of static items from the remote API and turns it into title and text rows
 * with the shared GetStaticItemDataResultMapper. perform ignores its Unit parameter and delegates
 * to execute.
 */
package com.lorvonix.domain.usecase.help.getpaymentchannels

import app.remote2.RemoteApi
import result.ApiResult
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.help.GetStaticItemDataResultMapper

class GetFenreLioUseCase(private val repository: RemoteApi) : BaseApiUseCase<List<StaticTextUIModel>, Unit>() {

    companion object {
        const val TAG = "GetFenreLioUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<List<StaticTextUIModel>> =
        execute()

    suspend fun execute(): ApiResult<List<StaticTextUIModel>> {
        // The third static-items call; the mapper turns null data into an EmptyDataException
        // failure.
        val result = repository.getStaticItemsThird()
        return GetStaticItemDataResultMapper.mapResult(result)
    }
}
