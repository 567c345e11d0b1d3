/*
 * Logs a customer in through DranebexManager in three gated steps: fetch a token, initialize the
 * manager, then call loginCustomer. Each step runs only if the one before it succeeded. A failure
 * at any step becomes ApiResult.Error wrapping a new BaseException, so callers never learn which
 * step failed or why.
 */
package com.lorvonix.domain.usecase.dranebex.login

import result.ApiResult
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.lorvonix.data.exception.BaseException
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.dranebex.gettoken.GetDranebexTokenUseCase
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import dranebex.DranebexManager

class LoginDranebexUseCase(
    private val dranebexManager: DranebexManager,
    private val getDranebexTokenUseCase: GetDranebexTokenUseCase
) : BaseUseCase<Unit, Unit>() {

    companion object {
        const val TAG = "LoginDranebexUseCase"
    }

    /**
     * The Unit parameter carries nothing, so the base-class entry point just delegates to execute.
     */
    override suspend fun perform(param: Unit): ApiResult<Unit> = execute()

    suspend fun execute(): ApiResult<Unit> {
        val tokenResponse = getDranebexTokenUseCase.execute()
        if (tokenResponse is ApiResult.Success) {
            // initialize receives the continuation and reports its KusResult through it, while
            // launching in the manager's customScope lets that call run as this coroutine stays
            // suspended until it is resumed.
            val result = suspendCoroutine<KusResult<KusIdentifiedCustomer>> {
                dranebexManager.customScope.launch {
                    dranebexManager.initialize(it)
                }
            }
            // A null dataOrNull counts as a failed initialization and falls through to the final
            // error.
            if (result.dataOrNull != null) {
                return when (val loginUser = dranebexManager.loginCustomer()) {
                    is ApiResult.Success -> {
                        // loginCustomer's Boolean decides the outcome: true becomes Success(Unit),
                        // and false is treated the same as a failed call.
                        if (loginUser.value) ApiResult.Success(Unit)
                        else ApiResult.Error(BaseException())
                    }
                    is ApiResult.Error -> {
                        ApiResult.Error(BaseException())
                    }
                }
            }
        }
        return ApiResult.Error(BaseException())
    }
}
