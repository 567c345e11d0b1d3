/*
 * Fetches Amani token data from the candidate repository and maps it to the UI model through
 * GetAmaniTokenResultMapper. perform ignores its Unit input and delegates to execute, which
 * callers can also invoke directly.
 */
package com.lorvonix.domain.usecase.getamanitoken

import candidate.repository.CandidateRepository
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class GetAmaniTokenUseCase(private val repository: CandidateRepository) : BaseApiUseCase<AmaniInitInfoUIModel, Unit>(){

    companion object{
        const val TAG = "GetAmaniTokenUseCase"
    }

    override suspend fun perform(input: Unit): ApiResult<AmaniInitInfoUIModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<AmaniInitInfoUIModel>{
        val result = repository.getAmaniToken()
        return GetAmaniTokenResultMapper.resultMapper(result)
    }

}
