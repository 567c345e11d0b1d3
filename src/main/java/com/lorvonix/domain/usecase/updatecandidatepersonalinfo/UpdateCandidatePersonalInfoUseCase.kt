/*
 * Sends a candidate's edited name, surname, email and region to CandidateRepository and reports
 * the outcome as an ApiResult with no payload. BaseApiUseCase calls perform, which hands straight
 * to execute. execute builds the request, awaits updatePersonalInfo and passes its result through
 * EmptyResultMapper.
 */
package com.lorvonix.domain.usecase.updatecandidatepersonalinfo

import candidate.repository.CandidateRepository
import com.lorvonix.data.model.request.UpdateCandidatePersonalInfoRequest
import com.lorvonix.domain.model.parammodel.UpdateCandidatePersonalInfoParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class UpdateCandidatePersonalInfoUseCase
constructor(
    private val repository: CandidateRepository,
) : BaseApiUseCase<Unit, UpdateCandidatePersonalInfoParamModel>() {
    // Entry point used by BaseApiUseCase; calling execute directly gives the same result.
    override suspend fun perform(param: UpdateCandidatePersonalInfoParamModel): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(model: UpdateCandidatePersonalInfoParamModel): ApiResult<Unit> {
        // All four fields are copied unchanged, and this method does no validation of them.
        val requestModel = UpdateCandidatePersonalInfoRequest(
            name = model.name,
            surname = model.surname,
            email = model.email,
            regionId = model.regionId
        )

        val result = repository.updatePersonalInfo(requestModel)

        // Reshapes the repository result into the ApiResult<Unit> that the caller receives.
        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "UpdateCandidatePersonalInfoUseCase"
    }
}
