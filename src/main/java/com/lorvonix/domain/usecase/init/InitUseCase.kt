/*
 * Sends the app's init request, maps the reply into a UI model, and turns required updates and
 * token-refresh failures into typed failures. fetchInit first stores a JSON summary of app, device
 * and last location in local storage, then calls the repository. A successful result also records
 * an estimated device-to-server clock offset in Checks. perform delegates to fetchInit, while
 * runInitWithProvider builds the parameters from the init provider and goes through the inherited
 * executeApi.
 */
package com.lorvonix.domain.usecase.init

import app.driver.UniqueId
import app.feedback2.InitParamProvider
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxLongOrZero
import app.location2.LocationProvider
import app.manager.ConnectionState
import app.performance.Checks
import app.preferences.LocalStorage
import android.os.SystemClock
import com.lorvonix.data.exception.CouldNotRefreshTokenException
import com.lorvonix.data.exception.ServiceException
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData
import com.lorvonix.data.model.request.InitRequest
import com.lorvonix.domain.exception.ForceUpdateRequiredException
import com.lorvonix.domain.exception.InitAuthorizationRequiredException
import com.lorvonix.domain.exception.SoftUpdateRequiredException
import com.lorvonix.domain.model.UpdateType
import com.lorvonix.domain.model.parammodel.InitParamModel
import com.lorvonix.domain.model.uimodel.InitUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import config.AppConfigRepository
import result.ApiResult
import result.castFailure
import json.JsonObjectHelper

class InitUseCase constructor(
    private val uniqueId: UniqueId,
    private val repository: AppConfigRepository,
    private val initProvider: InitParamProvider,
    private val localStorage: LocalStorage,
    private val locationProvider: LocationProvider,
    private val phoneStateManager: ConnectionState
) : BaseApiUseCase<InitUIModel, InitParamModel>() {

    companion object {
        const val TAG = "InitUseCase"
    }

    /**
     * Delegates directly to fetchInit and adds no logic of its own.
     */
    override suspend fun perform(param: InitParamModel): ApiResult<InitUIModel> {
        return fetchInit(param)
    }

    suspend fun fetchInit(model: InitParamModel): ApiResult<InitUIModel> {
        // Start of the round trip, used below to estimate the offset between device and server clocks.
        val startMs = SystemClock.elapsedRealtime()

        // Only first of the returned value is read, and this lookup runs after startMs, so its
        // time counts toward the measured round trip.
        val lastLocation = locationProvider.fetchLastLocation().first
        val params = JsonObjectHelper()
            .apply {
                put("appVersion", model.appVersion)
                put("uniqueId", uniqueId.id)
                put("deviceModel", model.device.model)
                put("os", model.device.os)
                put("lang", model.device.lang)
                put("deviceType", "Android")

                // Coordinates are written only when both are non-zero. A fix at latitude 0.0 with
                // longitude 12.5 omits both keys.
                if (lastLocation.latitude != 0.0 && lastLocation.longitude != 0.0) {
                    put("lat", lastLocation.latitude)
                    put("lon", lastLocation.longitude)
                }
            }
            .toString()

        // This is stored before the request is sent, so the saved params are kept even when init
        // fails.
        localStorage.saveInitParams(params)

        val result: ApiResult<InitUIModel> = when (
            val initResult = repository.init(
                InitRequest(
                    AppData(model.appVersion, model.locationPermission),
                    DeviceData(
                        os = model.device.os,
                        cpu = model.device.cpu,
                        type = model.device.type,
                        brand = model.device.brand,
                        model = model.device.model,
                        id = model.device.id,
                        pushEnabled = model.device.pushEnabled,
                        rooted = model.device.rooted,
                        timezoneOffset = model.device.timeZoneOffset,
                        lang = model.device.lang,
                        carrier = model.device.carrier,
                        serviceProvider = model.device.serviceProvider,
                        hasNfc = model.device.hasNFC,
                        deviceId = model.device.deviceId
                    )
                )
            )
        ) {
            is ApiResult.Success -> {
                // If the response carries no data, the whole result becomes a ServiceException
                // failure instead of a model.
                val mapped: ApiResult<InitUIModel> = initResult.data.data?.let {
                    ApiResult.Success(
                        InitUIModel(
                            hasUpdate = it.updateInformation != null,
                            updateType = if (it.updateInformation?.isForced.isTrue()) UpdateType.FORCE_UPDATE else UpdateType.SOFT_UPDATE,
                            updateUrl = it.updateInformation?.url.orEmpty().let { url ->
                                if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
                                    url
                                } else {
                                    "http://$url"
                                }
                            },
                            updateMessage = it.updateInformation?.message.orEmpty(),
                            serverTime = it.serverTime.unboxLongOrZero(),
                        )
                    )
                } ?: ApiResult.Failure(ServiceException())

                // At this point mapped is either the built model or the ServiceException failure,
                // which is passed through unchanged.
                when (mapped) {
                    is ApiResult.Success -> {
                        val response = mapped.data
                        when {
                            // A forced update always fails the init, whatever
                            // softUpdateDialogAlreadyShown says, because this branch is checked
                            // first.
                            response.hasUpdate && response.updateType == UpdateType.FORCE_UPDATE -> {
                                ApiResult.Failure(
                                    ForceUpdateRequiredException(
                                        message = response.updateMessage.orEmpty(),
                                        updateUrl = response.updateUrl
                                    )
                                )
                            }

                            // A soft update fails the init only while its dialog hasn't been
                            // shown. Once it has been shown, the response falls through to success
                            // with hasUpdate still true.
                            response.hasUpdate && !model.softUpdateDialogAlreadyShown -> {
                                ApiResult.Failure(
                                    SoftUpdateRequiredException(
                                        message = response.updateMessage.orEmpty(),
                                        updateUrl = response.updateUrl
                                    )
                                )
                            }

                            else -> {
                                ApiResult.Success(response)
                            }
                        }
                    }

                    is ApiResult.Failure -> mapped.castFailure()
                }
            }

            is ApiResult.Failure -> {
                // The cause of the failure is checked, not the exception itself. A
                // CouldNotRefreshTokenException cause becomes InitAuthorizationRequiredException,
                // and any other failure is passed on as-is.
                when (initResult.exception.cause) {
                    is CouldNotRefreshTokenException -> {
                        ApiResult.Failure(InitAuthorizationRequiredException())
                    }

                    else -> {
                        initResult.castFailure()
                    }
                }
            }
        }

        // Estimate the offset between the device clock and the server clock from the round trip.
        if (result is ApiResult.Success) {
            // elapsed covers the location lookup, the local save and the request. The server's
            // time is assumed to be stamped halfway through that span.
            val elapsed = SystemClock.elapsedRealtime() - startMs
            val serverMs = result.data.serverTime
            // Example: with a device clock of 1,000,500, a serverTime of 1,000,000 and an elapsed
            // time of 400, the offset is 1,000,500 − (1,000,000 + 200) = 300. A missing serverTime
            // is mapped to zero, which would make the offset roughly the whole device clock.
            Checks.serverClockOffset = System.currentTimeMillis() - (serverMs + elapsed / 2)
        }

        return result
    }

    /**
     * Builds the parameters from the provider using forceRefresh and runs them through the
     * inherited executeApi instead of calling fetchInit directly.
     */
    suspend fun runInitWithProvider(forceRefresh: Boolean): ApiResult<InitUIModel> {
        return executeApi(initProvider.createInitParam(forceRefresh))
    }
}
