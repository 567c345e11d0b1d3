package com.dranebex.core.providers

import com.dranebex.core.exception.KusAuthorizationException
import com.dranebex.core.models.KusResult
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Runs a network call and wraps its outcome: the data, or the exception (401/403 as
 * [KusAuthorizationException]).
 */
internal suspend fun <T> kusCall(block: suspend () -> T): KusResult<T> =
    try {
        KusResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        if (e.code() == 401 || e.code() == 403) KusResult.Error(KusAuthorizationException(e.message()))
        else KusResult.Error(e)
    } catch (e: Exception) {
        KusResult.Error(e)
    }
