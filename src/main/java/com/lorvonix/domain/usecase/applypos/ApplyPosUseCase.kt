/*
 * Builds a POS application from the session profile's driver name, surname, gsm and region id,
 * sends it through the repository, and reduces the answer to a Unit result.
 */
package com.lorvonix.domain.usecase.applypos

import app.manager.SessionManager2
import app.pos.PosRepository
import result.ApiResult
import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.model.request.ApplyPosRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

class ApplyPosUseCase(
    private val sessionManager: SessionManager2,
    private val repository: PosRepository
) : BaseApiUseCase<Unit, Unit>() {

    companion object {
        const val TAG = "ApplyPos"
    }

    override suspend fun perform(param: Unit): ApiResult<Unit> = execute()

    suspend fun execute(): ApiResult<Unit> {
        // Without a session profile no request is sent, and a failure wrapping a BaseException
        // built with null is returned instead.
        val profile = sessionManager.profile
            ?: return ApiResult.Failure(BaseException(null))


        val driverInfo = profile.driver
        val request = ApplyPosRequest(driverInfo.name.orEmpty(), driverInfo.surname.orEmpty(), driverInfo.gsm.orEmpty(), profile.region.id)
        val result = repository.applyPos(request)

        return EmptyResultMapper.toEmptyResult(result)
    }
}
