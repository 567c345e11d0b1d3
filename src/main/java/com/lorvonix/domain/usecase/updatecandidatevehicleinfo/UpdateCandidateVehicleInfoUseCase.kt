/*
 * Sends a candidate's vehicle brand, model, year and plate to CandidateRepository and returns
 * ApiResult<Unit>. perform delegates to execute, which converts the year from text to a number,
 * awaits updateVehicleInfo and maps its result through EmptyResultMapper.
 */
package com.lorvonix.domain.usecase.updatecandidatevehicleinfo

import candidate.repository.CandidateRepository
import com.lorvonix.data.model.request.UpdateCandidateVehicleInfoRequest
import com.lorvonix.domain.model.parammodel.UpdateCandidateVehicleInfoParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.extensions.unboxIntOrZero
import result.ApiResult

class UpdateCandidateVehicleInfoUseCase
constructor(
    private val repository: CandidateRepository,
) : BaseApiUseCase<Unit, UpdateCandidateVehicleInfoParamModel>() {
    override suspend fun perform(param: UpdateCandidateVehicleInfoParamModel): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(model: UpdateCandidateVehicleInfoParamModel): ApiResult<Unit> {
        // Year is the only field that is converted: toIntOrNull gives 2019 for "2019" but null for
        // "abc" or "2019 ", and that null is passed to unboxIntOrZero instead of throwing.
        val requestModel = UpdateCandidateVehicleInfoRequest(
            brand = model.brand,
            model = model.model,
            year = model.year.toIntOrNull().unboxIntOrZero(),
            plate = model.plate
        )

        // Suspends until the repository call completes.
        val result = repository.updateVehicleInfo(requestModel)

        // The result is mapped to ApiResult<Unit>, so no response data reaches the caller.
        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "UpdateCandidateVehicleInfoUseCase"
    }
}
