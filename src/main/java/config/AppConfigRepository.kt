/*
 * Declares suspending calls for app startup, session restore and fetching options and option maps,
 * each returning its typed response wrapped in ApiResult.
 */
package config

import com.lorvonix.data.model.request.InitRequest
import com.lorvonix.data.model.request.SessionRestoreRequest
import com.lorvonix.data.model.response.InitResponse
import com.lorvonix.data.model.response.OptionMapsResponse
import com.lorvonix.data.model.response.OptionsResponse
import com.lorvonix.data.model.response.SessionRestoreResponse
import result.ApiResult

interface AppConfigRepository {
    suspend fun init(request: InitRequest): ApiResult<InitResponse>

    suspend fun restoreSession(request: SessionRestoreRequest): ApiResult<SessionRestoreResponse>

    /**
     * Unlike init and restoreSession, the option calls take no request argument.
     */
    suspend fun getOptions(): ApiResult<OptionsResponse>

    suspend fun getOptionMaps(): ApiResult<OptionMapsResponse>
}
