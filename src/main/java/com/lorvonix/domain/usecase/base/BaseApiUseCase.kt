package com.lorvonix.domain.usecase.base

import app.analytics.EventTracker
import apiresult.ApiResult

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
}
