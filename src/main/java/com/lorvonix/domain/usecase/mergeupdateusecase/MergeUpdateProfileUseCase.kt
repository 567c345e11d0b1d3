/*
 * Updates the profile and then fetches it again. The update always runs first, and the profile is
 * fetched only when the update reports success. The fetch result is thrown away, so callers only
 * ever see the update's outcome.
 */
package com.lorvonix.domain.usecase.mergeupdateusecase

import result.ApiResult
import result.isSuccess
import com.lorvonix.domain.model.parammodel.UpdateProfileParamModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.updateprofile.UpdateProfileUseCase

class MergeUpdateProfileUseCase
constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
) : BaseUseCase<Unit, UpdateProfileParamModel>() {

    override suspend fun perform(model: UpdateProfileParamModel): ApiResult<Unit> {
        return execute(model)
    }

    // Reloads the profile after a successful update; the update result is returned either way.
    suspend fun execute(model: UpdateProfileParamModel): ApiResult<Unit> {
        // also hands back the update result unchanged, even when the follow-up fetch fails or
        // returns an error.
        return updateProfileUseCase.executeApi(model).also { result ->
            if (result.isSuccess()) {
                getProfileUseCase.executeApi(Unit)
            }
        }
    }
}
