/*
 * Reads communication preferences from the profile repository and converts them into a
 * CommunicationsPrefsUIModel wrapped in an ApiResult. execute takes no input. A null payload
 * becomes Failure(EmptyDataException), a repository failure is passed on through toFailure, and
 * each nullable flag is reduced to a Boolean with isTrue.
 */
package com.lorvonix.domain.usecase.getcommunicationprefs

import app.extensions.isTrue
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CommunicationsPrefsUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure
import repository.ProfileRepository

class GetCommunicationPrefsUseCase(
    private val repository: ProfileRepository,
) : BaseApiUseCase<CommunicationsPrefsUIModel, Unit>() {
    /**
     * The Unit parameter carries nothing and is ignored.
     */
    override suspend fun perform(param: Unit) = execute()

    companion object {
        const val TAG = "GetCommunicationPrefsUseCase"
    }

    suspend fun execute(): ApiResult<CommunicationsPrefsUIModel> {
        return when (val prefsResult = repository.getCommunicationPrefs()) {
            is ApiResult.Success -> {
                val communicationPrefs = prefsResult.value.data
                // A response without payload is reported as a failure
                if (communicationPrefs == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    // Arguments are positional, so their order must match the model constructor:
                    // SMS, then email, then notification.
                    ApiResult.Success(
                        CommunicationsPrefsUIModel(
                            communicationPrefs.isSmsAccepted.isTrue(),
                            communicationPrefs.isEmailAccepted.isTrue(),
                            communicationPrefs.isNotificationAccepted.isTrue()
                        )
                    )
                }
            }
            is ApiResult.Failure -> prefsResult.toFailure()
        }
    }
}
