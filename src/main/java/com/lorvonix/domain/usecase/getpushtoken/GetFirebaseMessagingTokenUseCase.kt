package com.lorvonix.domain.usecase.getpushtoken

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvonix.domain.model.parammodel.UpdatePushInfoParamModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import result.ApiResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import services.MobileServices

class GetFirebaseMessagingTokenUseCase(
    private val deviceController: MobileServices
) : BaseUseCase<String, Unit>() {
    /**
     * Only Success is produced here; a task that is not successful resumes with an empty token
     * instead of a Failure.
     */
    override suspend fun perform(param: Unit): ApiResult<String> =
        suspendCoroutine { continuation ->
            val messaging = FirebaseMessaging.getInstance()
            // FirebaseMessaging picks the instance id service or its own executor to fetch the token
            val tokenTask: Task<String> = messaging.token
            // The listener resumes the continuation once in either branch; resuming it twice would
            // throw.
            tokenTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    continuation.resume(ApiResult.Success(token))
                } else {
                    continuation.resume(ApiResult.Success(""))
                }
            }
        }


    suspend fun getFirebaseToken(): String {
        return (invoke(Unit) as ApiResult.Success).data
    }

    /**
     * Pairs the token with the current provider's value, so an empty token is still sent on.
     */
    suspend fun getFirebaseTokenParam(): UpdatePushInfoParamModel {
        val token: String = (invoke(Unit) as? ApiResult.Success)?.data.orEmpty()
        return UpdatePushInfoParamModel(token, deviceController.getProvider().label)
    }
}
