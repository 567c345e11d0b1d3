/*
 * Reduces any ApiResult to a Unit result by dropping a success's value, while a non-success result
 * goes through castFailure.
 */
package com.lorvonix.domain.usecase.base

import result.ApiResult
import result.castFailure

object EmptyResultMapper {

    fun toEmptyResult(result: ApiResult<*>): ApiResult<Unit> {
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(Unit)
            }
            else -> result.castFailure()
        }
    }

    fun map(result: ApiResult<*>): ApiResult<Unit> = toEmptyResult(result)
}
