/*
 * Picks the push token source by the provider the device reports and returns the fetched token
 * wrapped in ApiResult.Success.
 */
package com.lorvonix.domain.usecase.getpushtoken

import result.ApiResult
import com.lorvonix.domain.usecase.base.BaseUseCase
import services.MobileServices
import services.ServiceProvider

class GetPushTokenUseCase(
    private val getHuaweiPushTokenUseCase: GetHuaweiPushTokenUseCase,
    private val getFirebaseMessagingTokenUseCase: GetFirebaseMessagingTokenUseCase,
    private val deviceController: MobileServices
) : BaseUseCase<String, Unit>() {

    override suspend fun perform(params: Unit) = execute()


    suspend fun execute(): ApiResult<String> {


        // Only GOOGLE selects the Firebase token; every other provider value falls to the Huawei
        // branch.
        val token = when (deviceController.getProvider()) {
            ServiceProvider.GOOGLE -> {
                getFirebaseMessagingTokenUseCase.getFirebaseToken()
            }
            else -> {
                getHuaweiPushTokenUseCase.getHuaweiToken()
            }
        }

        // This method never builds a Failure itself; the token is wrapped as returned.
        return ApiResult.Success(token)
    }
}
