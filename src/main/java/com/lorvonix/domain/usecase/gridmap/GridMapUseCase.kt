/*
 * Fetches the grid map for a region over HTTP and returns it as an ApiResult instead of throwing.
 * The URL comes from a template served by AppConfigRepository and is formatted with the region. A
 * template that arrives successfully is cached in the form state, so later calls can fall back to
 * it. The OkHttp callback is bridged into the suspending call, and a successful body is parsed
 * with Gson and passed through GridMapResponseMapper.
 */
package com.lorvonix.domain.usecase.gridmap

import app.di.DependencyHolder
import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.GridMapResponse
import com.lorvonix.domain.model.uimodel.GridMapUIModel
import config.AppConfigRepository
import candidate.onboarding.CandidateFormState
import result.ApiResult
import app.logging.ErrorLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GridMapUseCase(
    private val options: CandidateFormState,
    private val initRepository: AppConfigRepository
) {
    suspend fun demandGridMap(region: String?): ApiResult<GridMapUIModel> {
        // When neither the repository nor the cache provides a template, this fails at once and
        // sends no request.
        val gridMapURL = region.getGridMapURL() ?: return ApiResult.Failure(
            BaseException(cause = null)
        )

        return suspendCancellableCoroutine { continuation ->
            val request: Request = Request.Builder()
                .url(gridMapURL)
                .get()
                .build()

            DependencyHolder.okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(ApiResult.Failure(BaseException(cause = e)))
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response after it is read. A non-2xx status, a missing body
                    // or a parse error each become a Failure with no cause.
                    val body: ApiResult<GridMapUIModel> = response.use { if (response.isSuccessful) {
                        try {
                            val reader = response.body?.charStream()
                            if (reader != null) {
                                val gridMapResponse: GridMapResponse =
                                    GsonProvider.gson.fromJson<GridMapResponse>(reader, GridMapResponse::class.java)

                                ApiResult.Success(
                                    GridMapResponseMapper.toUiModel(gridMapResponse.data)
                                )
                            } else ApiResult.Failure(BaseException(cause = null))
                        } catch (error: Exception) {
                            // Parse errors are logged here because the Failure returned below
                            // carries no cause.
                            ErrorLogger.log(error)

                            ApiResult.Failure(BaseException(cause = null))
                        }
                    } else ApiResult.Failure(BaseException(cause = null)) }

                    continuation.resume(body)
                }
            })
        }
    }

    // Formats the grid map URL template with the region, falling back to the last cached template.
    suspend fun String?.getGridMapURL() =  when(val optionMaps = initRepository.getOptionMaps()) {
        is ApiResult.Success -> {
            // Stores the fresh template so that a later repository failure, or a success without a
            // URL, can reuse it. For example, the template "grid_%s" with the region "north" gives
            // "grid_north".
            optionMaps.data.data?.gridMapUrl?.also { gridMapURL ->
                options.gridMapUrl = gridMapURL
            }
        }
        is ApiResult.Failure -> null
    }?.let { String.format(it, this) } ?: options.gridMapUrl?.let { String.format(it, this) }
}
