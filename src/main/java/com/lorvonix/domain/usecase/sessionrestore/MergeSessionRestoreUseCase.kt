/*
 * Restores a session by loading the profile and running the initial session restore at the same
 * time. It returns the restore result only when the profile load did not fail.
 */
package com.lorvonix.domain.usecase.sessionrestore

import com.lorvonix.domain.exception.ProfileNotLoadedException
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import result.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MergeSessionRestoreUseCase(
    private val getProfileUseCase: GetProfileUseCase,
    private val sessionRestoreUseCase: SessionRestoreUseCase
) : BaseUseCase<SessionRestoreUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<SessionRestoreUIModel> =

        coroutineScope {
            // Both calls start in parallel inside coroutineScope, so an exception thrown by either
            // one cancels the other and propagates to the caller.
            val getProfileJob = async { getProfileUseCase.executeApi(Unit) }
            val sessionRestoreJob = async { sessionRestoreUseCase.initialRestore() }
            val getProfileResult = getProfileJob.await()
            val sessionRestoreResult = sessionRestoreJob.await()
            // A failed profile load replaces the restore result with ProfileNotLoadedException,
            // even when the restore succeeded.
            if (getProfileResult is ApiResult.Failure) {
                ApiResult.Failure(ProfileNotLoadedException())
            } else {
                sessionRestoreResult
            }
        }
}
