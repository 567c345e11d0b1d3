/*
 * Follows the same flow as GetAmaniTokenUseCase, but the token comes from the profile repository.
 * perform discards its Unit input and calls execute, whose result goes through
 * GetAmaniTokenResultMapper, so empty data yields EmptyDataException.
 */
package com.lorvonix.domain.usecase.getamanitoken

import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import repository.ProfileRepository

class GetAuthenticatedAmaniTokenUseCase(private val profileRepository: ProfileRepository) : BaseApiUseCase<AmaniInitInfoUIModel, Unit>(){

    companion object{
        const val TAG = "GetAuthenticatedAmaniTokenUseCase"
    }

    override suspend fun perform(input: Unit): ApiResult<AmaniInitInfoUIModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<AmaniInitInfoUIModel>{
        val result = profileRepository.getAmaniToken()
        return GetAmaniTokenResultMapper.resultMapper(result)
    }

}
