/*
 * Updates communication preferences and, only when the update succeeds, fetches them again so the
 * caller receives the current preferences model instead of the update's own result.
 */
package com.lorvonix.domain.usecase.mergeupdategetcommunicationpref

import com.lorvonix.domain.model.parammodel.UpdateCommunicationPrefParamModel
import com.lorvonix.domain.model.uimodel.CommunicationsPrefsUIModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getcommunicationprefs.GetCommunicationPrefsUseCase
import com.lorvonix.domain.usecase.updatecommunicationpref.UpdateCommunicationPrefsUseCase
import result.ApiResult
import result.isSuccess

class MergeUpdateCommunicationPrefUseCase(
    private val updateCommunicationPrefsUseCase: UpdateCommunicationPrefsUseCase,
    private val getCommunicationPrefsUseCase: GetCommunicationPrefsUseCase
) : BaseUseCase<CommunicationsPrefsUIModel, UpdateCommunicationPrefParamModel>() {
    companion object {
        const val TAG = "MergeUpdateCommunicationPrefUseCase"
    }

    override suspend fun perform(param: UpdateCommunicationPrefParamModel): ApiResult<CommunicationsPrefsUIModel> =
        execute(param)

    /**
     * The fetch is sequenced after the update, so it reads the preferences the update has just
     * written.
     */
    suspend fun execute(model: UpdateCommunicationPrefParamModel): ApiResult<CommunicationsPrefsUIModel> {
        val updateResult = updateCommunicationPrefsUseCase.executeApi(model)
        if (updateResult.isSuccess()) {
            // The get call's result, Success or Failure, is returned as is and is not combined
            // with the update result.
            return getCommunicationPrefsUseCase.executeApi(Unit)
        }
        // This cast assumes every non-success ApiResult is a Failure; the update's error goes back
        // to the caller unchanged.
        return updateResult as ApiResult.Failure
    }
}
