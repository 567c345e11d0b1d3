/*
 * Sends the user's on/off communication-preference choice to ProfileRepository and hands callers
 * an ApiResult<Unit> produced by EmptyResultMapper.
 */
package com.lorvonix.domain.usecase.enablecommunicationpref

import result.ApiResult
import com.lorvonix.data.model.request.EnableCommunicationPrefsRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import repository.ProfileRepository

class EnableCommunicationPrefUseCase(
    private val repository: ProfileRepository
) : BaseApiUseCase<Unit, Boolean>() {

    companion object {
        const val TAG = "EnableCommunicationPrefUseCase"
    }

    /**
     * Base-class entry point; the Boolean parameter passes straight through as the enabled flag.
     */
    override suspend fun perform(param: Boolean) = setEnabled(param)

    suspend fun setEnabled(enabled: Boolean): ApiResult<Unit> {
        val request = EnableCommunicationPrefsRequest(enabled)
        val result = repository.enableCommunicationPrefs(request)
        // The Unit result type means no response payload reaches callers, only the outcome
        // ApiResult carries.
        return EmptyResultMapper.toEmptyResult(result)
    }
}
