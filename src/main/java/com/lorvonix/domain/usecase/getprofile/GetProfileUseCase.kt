package com.lorvonix.domain.usecase.getprofile

import app.manager.SessionManager2
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import repository.ProfileRepository
import result.ApiResult

/**
 * Loads the driver's profile, keeps it in the session manager and hands it to analytics.
 */
class GetProfileUseCase(
    private val repository: ProfileRepository,
    private val sessionManager: SessionManager2
) : BaseApiUseCase<ProfileUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<ProfileUIModel> = execute()

    suspend fun execute(): ApiResult<ProfileUIModel> {
        val result = GetProfileResponseMapper.mapResult(repository.getProfile())
        // Only a mapped success replaces the stored profile; a failure keeps the previous one.
        if (result is ApiResult.Success) {
            sessionManager.profile = result.value
            analytics.updateProfile(result.value)
        }
        return result
    }

    companion object {
        const val TAG = "GetProfileUseCase"
    }
}
