/*
 * Signs in, then loads the profile, then requests options, in that order, returning the first
 * Failure from login or profile unchanged; perform just forwards to execute.
 */
package com.lorvonix.domain.usecase.mergeloginusecase

import com.lorvonix.domain.model.parammodel.LoginParamModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getoptions.GetOptionsUseCase
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.login.LoginUseCase
import result.ApiResult

class MergeLoginUseCase(
    private val loginUseCase: LoginUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val optionsUseCase: GetOptionsUseCase
) : BaseUseCase<Unit, LoginParamModel>() {

    override suspend fun perform(param: LoginParamModel): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(model: LoginParamModel): ApiResult<Unit> {
        val loginUseCaseResult = loginUseCase.executeApi(model)
        if (loginUseCaseResult is ApiResult.Failure) {
            return loginUseCaseResult
        }

        // The profile is fetched only after the login step did not return a Failure.
        val getProfileUseCaseResult = getProfileUseCase.executeApi(Unit)
        if (getProfileUseCaseResult is ApiResult.Failure) {
            return getProfileUseCaseResult
        }

        // The options result does not affect the outcome of the login
        optionsUseCase.executeApi(Unit)
        // Success is reported even when the options request failed, because its result is never
        // checked.
        return ApiResult.Success(Unit)
    }
}
