/*
 * Logs a user in by building a LoginRequest from the entered phone and password plus device and
 * app details. It sends the request through AuthRepository and maps the result with
 * LoginResultMapper. Only a successful mapped result saves the access and refresh tokens to
 * SessionStore and then either stores encrypted credentials or clears them. perform delegates to
 * execute, which returns the mapped result, success or error, unchanged.
 */
package com.lorvonix.domain.usecase.login

import result.ApiResult
import app.auth.repository.AuthRepository
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData
import com.lorvonix.data.model.request.LoginRequest
import com.lorvonix.domain.model.parammodel.LoginParamModel
import com.lorvonix.domain.model.uimodel.AuthenticateDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.md5Hash
import app.feedback2.InitParamProvider
import app.security.EncryptedStore
import session.SessionStore
import app.preferences.LocalStorage

class LoginUseCase(
    private val crypto: EncryptedStore,
    private val repository: AuthRepository,
    private val tokenProvider: SessionStore,
    private val initProvider: InitParamProvider,
    private val localStorage: LocalStorage,
    private val loginResultMapper: LoginResultMapper
) : BaseApiUseCase<AuthenticateDTO, LoginParamModel>() {

    override suspend fun perform(param: LoginParamModel): ApiResult<AuthenticateDTO> {
        return execute(param)
    }

    suspend fun execute(
        model: LoginParamModel
    ): ApiResult<AuthenticateDTO> {
        // The device and app fields of the request are copied from init parameters built with
        // autoStartOnBoot set to false.
        val initParam = initProvider.createInitParam(autoStartOnBoot = false)

        // Phone and password go through orEmpty first. The password then passes through md5Hash
        // before it enters the request, while the phone is sent as entered.
        val request = LoginRequest(
            gsm = model.phone.orEmpty(),
            password = model.password.orEmpty().md5Hash(),
            isDeviceChangeAccepted = model.isDeviceChangeAccepted,
            device = DeviceData(
                deviceId = initParam.device.deviceId,
                brand = initParam.device.brand,
                os = initParam.device.os,
                cpu = initParam.device.cpu,
                type = initParam.device.type,
                model = initParam.device.model,
                id = initParam.device.id,
                pushEnabled = initParam.device.pushEnabled,
                rooted = initParam.device.rooted,
                timezoneOffset = initParam.device.timeZoneOffset,
                lang = initParam.device.lang,
                serviceProvider = initParam.device.serviceProvider,
                hasNfc = initParam.device.hasNFC,
                carrier = initParam.device.carrier,
            ),
            app = AppData(initParam.appVersion, initParam.locationPermission)
        )

        val response = repository.login(request = request)
        val mappedResponse = loginResultMapper.mapAuthentication(response)

        // On an error, no token is saved and stored credentials are left as they were.
        if (mappedResponse is ApiResult.Success) {
            val data = mappedResponse.value

            tokenProvider.saveAccessToken(data.accessToken)
            tokenProvider.saveRefreshToken(data.refreshToken)

            // Remembered credentials are kept encrypted, otherwise any stored ones are removed
            if (model.rememberMe) {
                // The stored password is the entered one passed through encrypt2, not the md5Hash
                // value sent in the request.
                localStorage.saveCredentials(
                    crypto.encrypt2(model.phone.orEmpty()),
                    crypto.encrypt2(model.password.orEmpty())
                )
            } else {
                localStorage.clearCredentials()
            }
        }

        return mappedResponse
    }

    companion object {
        const val TAG = "LoginUseCase"
    }
}
