/*
 * Runs the availability call for a bonus flag source, first restoring the session when the proxy
 * connection is not active. perform forwards to execute, and the availability result is returned
 * unchanged on either path.
 */
package com.lorvonix.domain.usecase.mergesessionrestoreavailable

import bonus.flags.BonusFlagSource
import com.lorvonix.domain.usecase.available.AvailableUseCase
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import proxy.channel.ProxyConnection
import result.ApiResult

class MergeSessionRestoreAvailableUseCase(
    private val availableUseCase: AvailableUseCase,
    private val sessionRestoreUseCase: SessionRestoreUseCase,
    private val canConnectChannel: ProxyConnection
) : BaseApiUseCase<Unit, BonusFlagSource>() {

    override suspend fun perform(param: BonusFlagSource): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(param: BonusFlagSource): ApiResult<Unit> {
        // An active connection skips session restore and goes straight to the availability call.
        if (canConnectChannel.isActive()) {
            return availableUseCase.executeApi(param)
        } else {
            // The session has to be restored before the availability call
            val sessionRestoreResponse = sessionRestoreUseCase.sessionRestore()
            // A failed restore is returned as is, so the connection is not closed and availability
            // is not called.
            if (sessionRestoreResponse is ApiResult.Failure) {
                return sessionRestoreResponse
            }
            canConnectChannel.close()
            return availableUseCase.executeApi(param)
        }
    }

    companion object {
        const val TAG = "AvailableUseCase"
    }
}
