package app.vehicleinfo.ui

import com.lorvonix.domain.model.parammodel.UpdateCandidateVehicleInfoParamModel
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Sends the checked vehicle form (the next-button callback builds it); the continuation argument
 * of the callers' form is not used.
 */
class VehicleInfoSubmitAction(
    private val viewModel: VehicleInfoViewModel,
    private val param: UpdateCandidateVehicleInfoParamModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> ApiResult<Unit> {
    override suspend fun invoke(): ApiResult<Unit> = viewModel.saveVehicleInfo(param)
}

/** A saved vehicle opens the next step of the form. */
class VehicleInfoOnSuccess(
    private val viewModel: VehicleInfoViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Unit) -> Unit {
    override suspend fun invoke(result: Unit) = viewModel.onVehicleInfoSaved()
}

/** A failed save shows the error. */
class VehicleInfoOnError(
    private val viewModel: VehicleInfoViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.onVehicleInfoError(failure)
}
