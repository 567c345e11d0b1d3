/*
 * Checks whether the POS feature is usable for the given id. It first gates on the profile and
 * options flags and on device NFC and Google services. If all of these pass, it queries the
 * repository and hands the response to CheckPosStatusResultMapper to turn into a success or
 * failure.
 */
package com.lorvonix.domain.usecase.checkposstatus

import app.extensions.isTrue
import app.manager.SessionManager2
import app.pos.PosRepository
import com.lorvonix.data.model.request.CheckPosStatusRequest
import com.lorvonix.domain.exception.PosIsNotVisibleException
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.ApiResult.Failure
import services.MobileServices

class CheckPosStatusUseCase constructor(
    private val sessionManager: SessionManager2,
    private val deviceController: MobileServices,
    private val repository: PosRepository,
    private val checkPosStatusResultMapper: CheckPosStatusResultMapper
) : BaseApiUseCase<Unit, Long>() {

    override suspend fun perform(param: Long) = execute(vehicleId = param)

    suspend fun execute(vehicleId: Long): ApiResult<Unit> {
        // Any failed gate returns PosIsNotVisibleException at once, without calling the
        // repository. Because the conditions are joined with ||, the checks stop at the first one
        // that fails.
        if (!sessionManager.profile?.pelneLinEnabled.isTrue()
            || !sessionManager.options.isDaltaRixPosEnabled
            || !deviceController.hasNfc()
            || !deviceController.isGoogleServicesAvailable()
        )
            return Failure(PosIsNotVisibleException())

        return repository
            .checkStatus(
                CheckPosStatusRequest(
                    posVersion = vehicleId
                )
            ).run {
                checkPosStatusResultMapper.mapResult(this)
            }
    }

    companion object {
        const val TAG = "CheckStatus"
    }
}
