/*
 * Asks the repository for the smart route check and hands the raw result to
 * CheckSmartRouteResultMapper, returning the mapped UI result.
 */
package com.lorvonix.domain.usecase.checksmartroute

import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import smartroute.CheckSmartRouteRepository

class CheckSmartRouteUseCase(
    private val repository: CheckSmartRouteRepository,
    private val checkSmartRouteResultMapper: CheckSmartRouteResultMapper
) : BaseApiUseCase<CheckSmartRouteUIModel, Unit>() {

    /**
     * The Unit parameter carries nothing, so the base-class entry point just runs execute.
     */
    override suspend fun perform(param: Unit): ApiResult<CheckSmartRouteUIModel> = execute()

    suspend fun execute(): ApiResult<CheckSmartRouteUIModel> {
        val response = repository.checkSmartRoute()
        return checkSmartRouteResultMapper.mapResult(response)
    }

    /**
     * Returns the fixed class-name constant TAG.
     */
    fun getTag(): String = TAG

    companion object {
        const val TAG = "CheckSmartRouteUseCase"
    }
}
