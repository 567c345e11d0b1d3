/*
 * Calls the profile repository's status check and maps its result to ApiResult<Unit> through
 * EmptyResultMapper, so any success payload is dropped.
 */
package com.lorvonix.domain.usecase.markbioverification

import result.ApiResult
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import repository.ProfileRepository

class MarkBioVerificationUseCase(
    private val profileRepository: ProfileRepository
) : BaseApiUseCase<Unit, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<Unit> {
        val result = profileRepository.checkStatus()
        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "MarkBioVerificationUseCase"
    }
}
