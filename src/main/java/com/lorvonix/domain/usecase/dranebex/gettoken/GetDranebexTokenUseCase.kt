package com.lorvonix.domain.usecase.dranebex.gettoken

import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.model.response.DranebexTokenResponse
import com.lorvonix.domain.usecase.base.BaseUseCase
import dranebex.DranebexManager
import result.ApiResult
import api.KustomerApiService as DranebexApiService

/**
 * Fetches a token and stores it in DranebexManager, returning only success or failure to the
 * caller.
 */
class GetDranebexTokenUseCase(
    private val dranebexApiService: DranebexApiService,
    private val dranebexManager: DranebexManager
) : BaseUseCase<Unit, Unit>() {
    override suspend fun perform(param: Unit) = execute()

    suspend fun execute(): ApiResult<Unit> {
        // Exceptions from this call are not caught here and reach the caller.
        val response: DranebexTokenResponse = dranebexApiService.getDranebexToken()
        val tokenData = response.data
        val token = tokenData?.getToken()
        // only a non-empty token counts as a successful response
        val mapped = if (!token.isNullOrEmpty()) {
            ApiResult.Success(tokenData?.getToken().orEmpty())
        } else {
            ApiResult.Error(BaseException())
        }

        return if (mapped is ApiResult.Success) {
            // The token is written only on this path, so a failed fetch keeps whatever token the
            // manager already held.
            dranebexManager.token = response.data?.getToken()
            ApiResult.Success(Unit)
        } else {
            // Every failure reports the same BaseException(), whether the data was null or the
            // token empty.
            ApiResult.Error(BaseException())
        }
    }
}
