/*
 * Chooses a push-token source by the provider MobileServices reports, builds the update parameter
 * through the matching token use case, and passes it to UpdatePushInfoUseCase. Perform delegates
 * to execute, so both entry points behave the same.
 */
package com.lorvonix.domain.usecase.getpushtoken

import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.updatepushinfo.UpdatePushInfoUseCase
import result.ApiResult
import services.MobileServices
import services.ServiceProvider

class GetAndSendPushTokenUseCase(
    private val getHuaweiPushTokenUseCase: GetHuaweiPushTokenUseCase,
    private val getFirebaseMessagingTokenUseCase: GetFirebaseMessagingTokenUseCase,
    private val updatePushInfoUseCase: UpdatePushInfoUseCase,
    private val deviceController: MobileServices
) : BaseUseCase<Unit, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<Unit> {
        return execute()
    }

    suspend fun execute(): ApiResult<Unit> {
        val parameter = when (deviceController.getProvider()) {
            ServiceProvider.GOOGLE -> {
                getFirebaseMessagingTokenUseCase.getFirebaseTokenParam()
            }
            ServiceProvider.HUAWEI -> {
                getHuaweiPushTokenUseCase.getHuaweiTokenParameter()
            }
        }
        // The outcome of executeApi is ignored, and the method returns Success regardless.
        updatePushInfoUseCase.executeApi(parameter)
        return ApiResult.Success(Unit)
    }
}
