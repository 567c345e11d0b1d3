package com.lorvonix.domain.usecase.base

import apiresult.ApiResult
import apiresult.failureResult

object EmptyResultMapper {

    /**
     * Success keeps only the fact of success; every other result goes through failureResult.
     */
    fun toEmptyResult(result: ApiResult<*>): ApiResult<Unit> {
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(Unit)
            }
            else -> result.failureResult()
        }
    }
}
