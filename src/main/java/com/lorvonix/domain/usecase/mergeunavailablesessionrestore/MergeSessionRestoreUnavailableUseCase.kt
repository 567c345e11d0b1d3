/*
 * Runs the unavailable API call for a bonus flag, restoring the session first whenever the proxy
 * connection is not active. When the connection is active the call runs directly. Otherwise the
 * session is restored, the connection is closed and then the call runs, and a failed restore stops
 * the sequence with its Failure.
 */
package com.lorvonix.domain.usecase.mergeunavailablesessionrestore

import bonus.flags.BonusFlagSource
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.unavailable.UnavailableUseCase
import result.ApiResult
import proxy.channel.ProxyConnection

class MergeSessionRestoreUnavailableUseCase(
    private val unavailableUseCase: UnavailableUseCase,
    private val sessionRestoreUseCase: SessionRestoreUseCase,
    private val canConnectChannel: ProxyConnection
) : BaseApiUseCase<Unit, BonusFlagSource>() {

    companion object {
        const val TAG = "UnavailableUseCase"
    }

    /**
     * perform delegates to execute, so both entry points follow the same sequence.
     */
    override suspend fun perform(bonusFlag: BonusFlagSource): ApiResult<Unit> = execute(bonusFlag)

    suspend fun execute(bonusFlag: BonusFlagSource): ApiResult<Unit> {
        // An active connection skips both the restore and the close() call.
        return if (canConnectChannel.isActive()) {
            unavailableUseCase.executeApi(bonusFlag)
        } else {
            // Restore the session first; only on success go on with the unavailable call.
            return when (val result = sessionRestoreUseCase.sessionRestore()) {
                is ApiResult.Success -> {
                    // Reached only after a successful restore while the connection was inactive.
                    // close() runs before the unavailable call, and a failed restore returns
                    // without closing the connection.
                    canConnectChannel.close()
                    unavailableUseCase.executeApi(bonusFlag)
                }

                is ApiResult.Failure -> result
            }
        }
    }
}
