/*
 * Records an opt-in or opt-out for one communication channel (SMS, email or notification) through
 * ProfileRepository. perform delegates to execute, which sets only the request field for the
 * chosen channel, awaits updateCommunicationPref and maps the outcome through EmptyResultMapper to
 * ApiResult<Unit>. Changing several channels takes one call per channel.
 */
package com.lorvonix.domain.usecase.updatecommunicationpref

import com.lorvonix.data.model.request.UpdateCommunicationPrefRequest
import com.lorvonix.domain.model.CommunicationPrefType
import com.lorvonix.domain.model.parammodel.UpdateCommunicationPrefParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import repository.ProfileRepository
import result.ApiResult

class UpdateCommunicationPrefsUseCase
constructor(
    private val repository: ProfileRepository,
) : BaseApiUseCase<Unit, UpdateCommunicationPrefParamModel>() {
    override suspend fun perform(param: UpdateCommunicationPrefParamModel): ApiResult<Unit> {
        return execute(param)
    }

    // Trace: type = SMS with isAccepted = false gives isSmsAccepted = false, isEmailAccepted =
    // null and isNotificationAccepted = null. A type other than these three would send all three
    // fields as null.
    suspend fun execute(model: UpdateCommunicationPrefParamModel): ApiResult<Unit> {
        // Only the field matching the preference type is sent; the others stay null.
        val requestModel = UpdateCommunicationPrefRequest(
            isSmsAccepted = if (model.type == CommunicationPrefType.SMS) model.isAccepted else null,
            isEmailAccepted = if (model.type == CommunicationPrefType.EMAIL) model.isAccepted else null,
            isNotificationAccepted = if (model.type == CommunicationPrefType.NOTIFICATION) model.isAccepted else null
        )

        // Suspends until the profile update returns.
        val result = repository.updateCommunicationPref(requestModel)

        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "UpdateCommunicationPrefsUseCase"
    }
}
