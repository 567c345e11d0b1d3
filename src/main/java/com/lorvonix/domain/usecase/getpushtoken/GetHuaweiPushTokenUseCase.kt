/*
 * Reads the app id from the AGConnect config and fetches an HMS push token on the IO dispatcher.
 * An ApiException becomes a Failure wrapped in BaseException. Both helpers call invoke and turn
 * any non-Success result into an empty string. getHuaweiTokenParameter pairs that token with the
 * provider label to build the parameter used by GetAndSendPushTokenUseCase.
 */
package com.lorvonix.domain.usecase.getpushtoken

import android.content.Context
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.lorvonix.data.exception.BaseException
import com.lorvonix.domain.model.parammodel.UpdatePushInfoParamModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import services.MobileServices

class GetHuaweiPushTokenUseCase(
    private val context: Context,
    private val deviceController: MobileServices
) : BaseUseCase<String, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<String> {
        // HMS getToken is a blocking call, so it runs on IO instead of the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                ApiResult.Success(HmsInstanceId.getInstance(context).getToken(appId, "HCM"))
            } catch (error: ApiException) {
                ApiResult.Failure(error = BaseException(error))
            }
        }
    }

    suspend fun getHuaweiToken(): String {
        return (invoke(Unit) as? ApiResult.Success)?.data.orEmpty()
    }

    suspend fun getHuaweiTokenParameter(): UpdatePushInfoParamModel {
        val token: String = (invoke(Unit) as? ApiResult.Success)?.data.orEmpty()
        return UpdatePushInfoParamModel(token, deviceController.getProvider().label)
    }
}
