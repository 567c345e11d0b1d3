/*
 * Runs the POS application and then its activation as one step, returning either the first failure
 * or the activation's result.
 */
package com.lorvonix.domain.usecase.applyandactivatepos

import result.ApiResult
import com.lorvonix.domain.usecase.activatepos.ActivatePosUseCase
import com.lorvonix.domain.usecase.applypos.ApplyPosUseCase
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class ApplyAndActivatePosUseCase(
    private val applyPosUseCase: ApplyPosUseCase,
    private val activatePosUseCase: ActivatePosUseCase,
) : BaseApiUseCase<Unit, Unit>() {

    companion object {
        private const val TAG = "ApplyAndActivateUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<Unit> = execute()

    suspend fun execute(): ApiResult<Unit> {
        // Activation is attempted only after the apply call succeeds; an apply failure is returned
        // unchanged and activation is skipped.
        return when (val applyResult = applyPosUseCase.executeApi(Unit)) {
            is ApiResult.Failure -> applyResult
            is ApiResult.Success -> activatePosUseCase.executeApi(Unit)
        }
    }
}
