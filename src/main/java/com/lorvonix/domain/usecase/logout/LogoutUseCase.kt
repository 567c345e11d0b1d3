/*
 * Logs out through the auth repository, then clears the local token, flushes analytics, drops the
 * profile and notifies each session listener. It returns the server outcome mapped to a Unit
 * result.
 */
package com.lorvonix.domain.usecase.logout

import app.auth.repository.AuthRepository
import app.manager.SessionManager2
import result.ApiResult
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

class LogoutUseCase(
    private val repository: AuthRepository,
    private val sessionManager: SessionManager2
) : BaseApiUseCase<Unit, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<Unit> {
        val result = repository.logout()
        val response = EmptyResultMapper.toEmptyResult(result)
        // The local session is cleared whatever the server answered
        sessionManager.tokenProvider.clear()
        sessionManager.analytics.flush()
        sessionManager.profile = null
        // Listeners are notified last, after the token and profile are cleared, so they see the
        // logged-out state.
        sessionManager.listeners.forEach { it.onSessionChanged(sessionManager) }
        return response
    }

    companion object {
        const val TAG = "LogoutUseCase"
    }
}
