package com.lorvonix.domain.usecase.base

import app.analytics.EventTracker
import result.ApiResult

abstract class BaseApiUseCase<out Model : Any, in Param : Any> : BaseUseCase<Model, Param>() {

    /**
     * Must be assigned before it is first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: EventTracker

    override suspend fun invoke(param: Param): ApiResult<Model> {
        return try {
            perform(param)
        } catch (exception: Exception) {
            toErrorResult(exception)
        }
    }

    // The entry point callers use: runs the use case, so a thrown exception comes back as a failure.
    suspend fun executeApi(param: Param): ApiResult<Model> = invoke(param)

    companion object {
        /**
         * Runs [useCase] with [param] through its executeApi.
         */
        suspend fun <Model : Any, Param : Any> executeApi(
            useCase: BaseApiUseCase<Model, Param>,
            param: Param
        ): ApiResult<Model> = useCase.executeApi(param)
    }
}
