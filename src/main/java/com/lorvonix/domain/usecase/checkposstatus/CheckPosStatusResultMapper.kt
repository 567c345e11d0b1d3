/*
 * Turns a POS status API response into a plain success or failure. It takes the data from a
 * Success and matches its status string to a PosStatusType. It builds a UI model holding the
 * status, the update URL and the update type. It then maps the status to an outcome, where only an
 * enabled POS on a device with the app installed succeeds. A success becomes an update-required
 * failure when update information is present. A Failure, or a Success without data, goes back
 * through castFailure.
 */
package com.lorvonix.domain.usecase.checkposstatus

import com.lorvonix.data.model.response.CheckPosStatusResponse
import com.lorvonix.domain.exception.PosApplicationPendingException
import com.lorvonix.domain.exception.PosForceUpdateRequiredException
import com.lorvonix.domain.exception.PosIsNotActiveException
import com.lorvonix.domain.exception.PosIsNotInstalledException
import com.lorvonix.domain.exception.PosRegistrationRequiredException
import com.lorvonix.domain.exception.PosSoftUpdateRequiredException
import com.lorvonix.domain.model.PosStatusType
import com.lorvonix.domain.model.UpdateType
import com.lorvonix.domain.model.uimodel.PosStatusUIModel
import app.extensions.isTrue
import app.extensions.orEmpty
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.castFailure
import services.MobileServices

class CheckPosStatusResultMapper constructor(
    private val deviceController: MobileServices,
) {
    fun mapResult(result: ApiResult<CheckPosStatusResponse>): ApiResult<Unit> {
        // Data is null both for a Failure and for a Success whose data is null, and both cases
        // fall through to castFailure at the end.
        val data = if (result is Success) result.value.data else null
        return data?.let { checkPosStatusData ->
            // Unknown status values are treated as a closed POS
            val status = PosStatusType.values()
                .find { posStatusType -> posStatusType.status == checkPosStatusData.status }
                ?: PosStatusType.CLOSED

            val posStatusUIModel = PosStatusUIModel(
                status = status,
                updateURL = checkPosStatusData.updateInformation?.updateUrl.orEmpty(),
                updateType = checkPosStatusData.updateInformation?.let {
                    // Only an explicit true isForced gives FORCE_UPDATE; false or null gives
                    // SOFT_UPDATE. With no updateInformation at all, updateType stays null and no
                    // update failure is raised.
                    if (it.isForced.isTrue()) UpdateType.FORCE_UPDATE else UpdateType.SOFT_UPDATE
                }
            )

            // The when has no else branch, so it must cover every PosStatusType, and a new enum
            // value needs its own branch here.
            val apiResult: ApiResult<Unit> = when (posStatusUIModel.status) {
                PosStatusType.CLOSED -> Failure(PosRegistrationRequiredException())

                PosStatusType.ENABLED -> {
                    // ENABLED is the only status that can succeed, and only while MobileServices
                    // reports the app as installed.
                    if (deviceController.isAppInstalled()) {
                        Success(Unit)
                    } else {
                        Failure(PosIsNotInstalledException())
                    }
                }

                PosStatusType.DISABLED,
                PosStatusType.REJECTED -> Failure(PosIsNotActiveException())

                PosStatusType.APPLIED -> {
                    Failure(PosApplicationPendingException())
                }
            }

            // A usable POS may still require an update before it can be used
            if (apiResult is Success) {
                // The update check runs only after a success, so status failures always take
                // precedence over update requirements. For example, an ENABLED, installed POS with
                // isForced true yields PosForceUpdateRequiredException.
                val posUpdateException = when (posStatusUIModel.updateType) {
                    UpdateType.SOFT_UPDATE -> PosSoftUpdateRequiredException(
                        updateURL = posStatusUIModel.updateURL.orEmpty()
                    )

                    UpdateType.FORCE_UPDATE -> PosForceUpdateRequiredException(
                        updateURL = posStatusUIModel.updateURL.orEmpty()
                    )

                    else -> null
                }

                // With no pending update, the Success(Unit) from the status check is returned as
                // is.
                posUpdateException?.let {
                    Failure(it)
                } ?: apiResult
            } else {
                apiResult
            }
        } ?: result.castFailure()
    }
}
