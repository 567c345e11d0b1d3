package com.lorvonix.domain.usecase.getpushtoken

import b0.n
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvonix.domain.model.parammodel.UpdatePushInfoParamModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import result.ApiResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import o7.h
import services.MobileServices

class GetFirebaseMessagingTokenUseCase(
    private val deviceController: MobileServices
) : BaseUseCase<String, Unit>() {
    /**
     * Only Success is produced here; a task that fails the o() check resumes with an empty token
     * instead of a Failure.
     */
    override suspend fun perform(param: Unit): ApiResult<String> =
        suspendCoroutine { continuation ->
            val messaging = FirebaseMessaging.c()
            val instanceId = messaging.b
            // Use the instance id service when available, otherwise fetch the token on the messaging executor
            val tokenTask: Task<String> = if (instanceId != null) {
                instanceId.c()
            } else {
                val completionSource = h<String>()
                messaging.g.execute(n(1, messaging, completionSource))
                completionSource.a
            }
            // The listener resumes the continuation once in either branch; resuming it twice would
            // throw.
            tokenTask.c { task ->
                if (task.o()) {
                    val token = task.k()
                    continuation.resume(ApiResult.Success(token))
                } else {
                    task.j()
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
        val parameter: String = (invoke(Unit) as ApiResult.Success).data
        return UpdatePushInfoParamModel(parameter, deviceController.getProvider().value)
    }
}
