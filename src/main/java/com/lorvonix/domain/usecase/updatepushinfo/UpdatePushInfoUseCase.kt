/*
 * Sends the device's push token, device type and service provider to the profile repository and
 * turns the reply into a Unit result. perform only delegates to execute, so the base use case path
 * and direct callers build the same request and get the same result.
 */
package com.lorvonix.domain.usecase.updatepushinfo

import result.ApiResult
import com.lorvonix.data.model.request.UpdatePushInfoRequest
import com.lorvonix.domain.model.parammodel.UpdatePushInfoParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.extensions.orEmpty
import repository.ProfileRepository

class UpdatePushInfoUseCase(private val repository: ProfileRepository) :
    BaseApiUseCase<Unit, UpdatePushInfoParamModel>() {

    override suspend fun perform(param: UpdatePushInfoParamModel): ApiResult<Unit> =
        execute(param)

    suspend fun execute(updatePushInfoParamModel: UpdatePushInfoParamModel): ApiResult<Unit> =
        EmptyResultMapper.toEmptyResult(
            repository.updatePushInfo(
                UpdatePushInfoRequest(
                    token = updatePushInfoParamModel.token.orEmpty(),
                    deviceType = updatePushInfoParamModel.deviceType.orEmpty(),
                    deviceServiceProvider = updatePushInfoParamModel.deviceServiceProvider.orEmpty()
                )
            )
        )

    companion object {
        const val TAG = "UpdatePushInfoUseCase"
    }
}
