/*
 * Turns the raw authentication API result into an AuthenticateDTO result for the login flow. A
 * success that carries data yields its access and refresh tokens. A success with null data becomes
 * an EmptyDataException error. Two device-change error codes are wrapped again as their own
 * exception types.
 */
package com.lorvonix.domain.usecase.login

import result.ApiResult
import result.asError
import com.lorvonix.R
import com.lorvonix.data.exception.DeviceChangeDetectedException
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.exception.VerifyDeviceChangeException
import com.lorvonix.data.model.response.AuthenticationResponse
import com.lorvonix.domain.model.uimodel.AuthenticateDTO
import app.extensions.orEmpty
import app.resources.ResourceProvider

class LoginResultMapper(private val resources: ResourceProvider) {

    fun mapAuthentication(
        result: ApiResult<AuthenticationResponse>
    ): ApiResult<AuthenticateDTO> {
        return when (result) {
            is ApiResult.Success -> {
                // Missing tokens inside data that is present go through orEmpty rather than
                // failing the login.
                when (val data = result.value.data) {
                    null -> ApiResult.Error(EmptyDataException)
                    else -> ApiResult.Success(
                        AuthenticateDTO(data.accessToken.orEmpty(), data.refreshToken.orEmpty())
                    )
                }
            }
            is ApiResult.Error -> {
                val errorResult = result.asError()
                val error = errorResult.exception
                // Only these two codes are rewritten. For either one, a null server title is
                // replaced by a string resource and the description is kept as given. Any other
                // code returns the original error.
                when (error.errorCode) {
                    "device_change_detected" -> ApiResult.Error(
                        DeviceChangeDetectedException(
                            title = error.title ?: resources.getString(R.string.title_device_change_detected),
                            description = error.description
                        )
                    )
                    "verify_device_change" -> ApiResult.Error(
                        VerifyDeviceChangeException(
                            title = error.title ?: resources.getString(R.string.text_device_change_detected),
                            description = error.description
                        )
                    )
                    else -> errorResult
                }
            }
        }
    }
}
