/*
 * Wraps another AppConfigRepository, exposed as a public property so callers can reach it
 * directly, and adds no logic before or after any delegated call.
 */
package config

import com.lorvonix.data.model.request.InitRequest
import com.lorvonix.data.model.request.SessionRestoreRequest
import com.lorvonix.data.model.response.InitResponse
import com.lorvonix.data.model.response.OptionMapsResponse
import com.lorvonix.data.model.response.OptionsResponse
import com.lorvonix.data.model.response.SessionRestoreResponse
import result.ApiResult

/**
 * Forwards every [AppConfigRepository] call to [repository].
 */
class DelegatingConfigRepository(
    val repository: AppConfigRepository
) : AppConfigRepository {

    /**
     * Suspends until the wrapped init finishes; its result and any exception pass through
     * unchanged.
     */
    override suspend fun init(request: InitRequest): ApiResult<InitResponse> =
        repository.init(request)

    override suspend fun restoreSession(request: SessionRestoreRequest): ApiResult<SessionRestoreResponse> =
        repository.restoreSession(request)

    override suspend fun getOptions(): ApiResult<OptionsResponse> =
        repository.getOptions()

    /**
     * Returns the delegate's result object itself, not a copy.
     */
    override suspend fun getOptionMaps(): ApiResult<OptionMapsResponse> =
        repository.getOptionMaps()
}
