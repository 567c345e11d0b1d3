/*
 * Saves the user's navigation and pet-acceptance preferences through the profile repository and
 * returns only whether the update succeeded. perform, the base-class entry point, simply forwards
 * to execute.
 */
package com.lorvonix.domain.usecase.updatepreferences

import com.lorvonix.data.model.request.UpdatePreferencesRequest
import com.lorvonix.domain.model.parammodel.UpdatePreferencesParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.extensions.isTrue
import app.extensions.orEmpty
import repository.ProfileRepository
import result.ApiResult

class UpdatePreferencesUseCase(
    private val repository: ProfileRepository
) : BaseApiUseCase<Unit, UpdatePreferencesParamModel>() {

    override suspend fun perform(param: UpdatePreferencesParamModel): ApiResult<Unit> = execute(param)

    /**
     * Navigation goes through orEmpty and the pet flag through isTrue before the request is built,
     * so the request gets these adjusted values rather than the raw model fields.
     */
    suspend fun execute(model: UpdatePreferencesParamModel): ApiResult<Unit> =
        EmptyResultMapper.toEmptyResult(
            repository.updatePreferences(
                UpdatePreferencesRequest(model.navigation.orEmpty(), model.isPetAccept.isTrue())
            )
        )


    companion object {
        const val TAG = "UpdatePreferencesUseCase"
    }
}
