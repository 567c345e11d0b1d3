/*
 * Serves app configuration from the network by delegating each repository call to
 * RemoteApiService. Every call is wrapped in the base class's execute, so callers get an ApiResult
 * instead of a raw response or thrown error.
 */
package app.remote

import result.ApiResult
import com.lorvonix.data.model.request.InitRequest
import com.lorvonix.data.model.request.SessionRestoreRequest
import com.lorvonix.data.model.response.InitResponse
import com.lorvonix.data.model.response.OptionMapsResponse
import com.lorvonix.data.model.response.OptionsResponse
import com.lorvonix.data.model.response.SessionRestoreResponse
import config.AppConfigRepository
import repository.base.BaseRemoteDataSource

class InitRemoteDataSource(private val apiService: RemoteApiService) : BaseRemoteDataSource(), AppConfigRepository {

    override suspend fun init(request: InitRequest): ApiResult<InitResponse> {
        return execute { apiService.initApp(request) }
    }

    override suspend fun restoreSession(request: SessionRestoreRequest): ApiResult<SessionRestoreResponse> {
        // Only the socket id from the request is sent to the server.
        return execute { apiService.restoreSession(request.socketId) }
    }

    override suspend fun getOptions(): ApiResult<OptionsResponse> {
        return execute { apiService.getOptions() }
    }

    override suspend fun getOptionMaps(): ApiResult<OptionMapsResponse> {
        return execute { apiService.getOptionMaps() }
    }
}
