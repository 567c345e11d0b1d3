/*
 * Retrofit binds each suspend method to its HTTP method and path. Each one returns the parsed
 * response body directly.
 */
package app.remote

import com.lorvonix.data.model.request.InitRequest
import com.lorvonix.data.model.response.InitResponse
import com.lorvonix.data.model.response.OptionMapsResponse
import com.lorvonix.data.model.response.OptionsResponse
import com.lorvonix.data.model.response.SessionRestoreResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for the app init, session restore and options endpoints.
 */
interface RemoteApiService {

    @POST("app/init")
    suspend fun initApp(@Body request: InitRequest): InitResponse

    @GET("app/restore")
    suspend fun restoreSession(@Query("sId") socketId: String?): SessionRestoreResponse

    @GET("app/options")
    suspend fun getOptions(): OptionsResponse

    @GET("app/options/maps")
    suspend fun getOptionMaps(): OptionMapsResponse
}
