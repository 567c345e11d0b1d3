/*
 * Confirms POS activation through the repository and reduces its answer to a Unit result with
 * EmptyResultMapper; perform ignores its Unit parameter and delegates to execute.
 */
package com.lorvonix.domain.usecase.activatepos

import app.pos.PosRepository
import result.ApiResult
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

class ActivatePosUseCase(
    private val repository: PosRepository
) : BaseApiUseCase<Unit, Unit>() {

    companion object {
        private const val TAG = "ActivatePosUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<Unit> = execute()

    suspend fun execute(): ApiResult<Unit> {
        val result = repository.confirmActivation()

        return EmptyResultMapper.toEmptyResult(result)
    }
}
