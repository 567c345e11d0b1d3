/*
 * Fetches the second set of static items from the remote API and turns it into title and text rows
 * with the shared GetStaticItemDataResultMapper. perform ignores its Unit parameter and delegates
 * to execute.
 */
package com.lorvonix.domain.usecase.help.getpolicies

import app.remote2.RemoteApi
import result.ApiResult
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.help.GetStaticItemDataResultMapper

class GetDaltaRixRulesUseCase(private val repository: RemoteApi) : BaseApiUseCase<List<StaticTextUIModel>, Unit>() {

    companion object {
        const val TAG = "GetDaltaRixRulesUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<List<StaticTextUIModel>> =
        execute()

    suspend fun execute(): ApiResult<List<StaticTextUIModel>> {
        // The second static-items call; null items in a success give an empty list.
        val result = repository.getStaticItemsSecond()
        return GetStaticItemDataResultMapper.mapResult(result)
    }
}
