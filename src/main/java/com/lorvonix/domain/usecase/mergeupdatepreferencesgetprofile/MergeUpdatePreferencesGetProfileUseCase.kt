/*
 * Sends a preferences update and, on success, triggers a profile fetch before returning the
 * update's own result. A failed update is returned at once, and no profile fetch is made.
 */
package com.lorvonix.domain.usecase.mergeupdatepreferencesgetprofile

import com.lorvonix.domain.model.parammodel.UpdatePreferencesParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.updatepreferences.UpdatePreferencesUseCase
import result.ApiResult

class MergeUpdatePreferencesGetProfileUseCase(
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : BaseApiUseCase<Unit, UpdatePreferencesParamModel>() {

    companion object {
        const val TAG = "MergeUpdatePreferencesGetProfileUseCase"
    }

    /**
     * perform delegates to execute, so both entry points share this sequence.
     */
    override suspend fun perform(param: UpdatePreferencesParamModel): ApiResult<Unit> = execute(param)

    suspend fun execute(model: UpdatePreferencesParamModel): ApiResult<Unit> {
        return when (val result = updatePreferencesUseCase.executeApi(model)) {
            is ApiResult.Success -> {
                // Refresh the profile; its result is ignored and the update result is returned.
                getProfileUseCase.executeApi(Unit)
                // Because the fetch result is dropped, a failed profile fetch never turns a
                // successful update into a failure for the caller.
                result
            }
            is ApiResult.Failure -> result
        }
    }
}
