/*
 * Fetches the first set of static items from the remote API and turns it into title and text rows
 * with the shared GetStaticItemDataResultMapper. perform ignores its Unit parameter and delegates
 * to execute.
 */
package com.lorvonix.domain.usecase.help.getfaq

import app.remote2.RemoteApi
import result.ApiResult
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.help.GetStaticItemDataResultMapper

class GetFAQsUseCase(private val repository: RemoteApi) : BaseApiUseCase<List<StaticTextUIModel>, Unit>() {

    companion object {
        const val TAG = "GetFAQUseCase"
    }


    override suspend fun perform(param: Unit): ApiResult<List<StaticTextUIModel>> =
        execute()

    suspend fun execute(): ApiResult<List<StaticTextUIModel>> {
        // Only the endpoint differs from the other static-item use cases, which call the second or
        // third variant.
        val result = repository.getStaticItemsFirst()
        return GetStaticItemDataResultMapper.mapResult(result)
    }
}
