package com.lorvonix.domain.usecase.login

import apiresult.ApiResult
import app.auth.repository.AuthRepository
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData
import com.lorvonix.data.model.request.LoginRequest
import com.lorvonix.domain.model.parammodel.LoginParamModel
import com.lorvonix.domain.model.uimodel.AuthenticateDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import extensions.md5Hash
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
        val initParam = initProvider.createInitParam(fcmRequired = false)

        val request = LoginRequest(
            phone = model.phone,
            password = md5Hash(model.password),
            deviceChangeAccepted = model.deviceChangeAccepted,
            deviceData = DeviceData(
                deviceId = initParam.device.deviceId,
                brand = initParam.device.brand,
                deviceModel = initParam.device.deviceModel,
                osVersion = initParam.device.osVersion,
                manufacturer = initParam.device.manufacturer,
                deviceName = initParam.device.deviceName,
                isRooted = initParam.device.isRooted,
                isEmulator = initParam.device.isEmulator,
                sdkVersion = initParam.device.sdkVersion,
                screenSize = initParam.device.screenSize,
                appId = initParam.device.appId,
                pushToken = initParam.device.pushToken,
                isTablet = initParam.device.isTablet,
                carrier = initParam.device.carrier,
            ),
            appData = AppData(initParam.appVersion, initParam.locationPermission)
        )

        val response = repository.login(request = request)
        val mappedResponse = loginResultMapper.mapAuthentication(response)

        if (mappedResponse is ApiResult.Success) {
            val data = mappedResponse.value

            tokenProvider.saveDriverId(data.accessToken)
            tokenProvider.saveAccessToken(data.refreshToken)

            // Remembered credentials are kept encrypted, otherwise any stored ones are removed
            if (model.isRememberMe) {
                localStorage.saveCredentials(
                    phone = crypto.encrypt2(model.phone),
                    password = crypto.encrypt2(model.password)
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
