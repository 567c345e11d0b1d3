package com.lorvonix.domain.usecase.init

import app.ui.actions.RemoteConfigInterface
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getoptions.GetOptionsUseCase
import result.ApiResult

class MergeInitUseCase constructor(
    private val initUseCase: InitUseCase,
    private val getOptionsUseCase: GetOptionsUseCase,
    private val options: CandidateFormState,
    private val remoteConfigInterface: RemoteConfigInterface,
) : BaseUseCase<Unit, Boolean>() {

    override suspend fun perform(param: Boolean): ApiResult<Unit> {
        return mergeInit(param)
    }

    suspend fun mergeInit(forceRefresh: Boolean): ApiResult<Unit> {
        val initResult = initUseCase.runInitWithProvider(forceRefresh)
        // Options are fetched after init on every call, even when init fails. An init failure is
        // returned and any options error is discarded.
        val optionsResult = getOptionsUseCase.executeApi(Unit)
        return when (initResult) {
            is ApiResult.Success -> {
                // Remote config is activated and fetched only after a successful init, and its
                // result becomes the remote config flags. The options result is then returned
                // unchanged.
                options.remoteConfigFlags = remoteConfigInterface.activateAndFetch()

                optionsResult
            }
            // NOTE: ignore options error if init fail don't care options API
            is ApiResult.Failure -> initResult
        }
    }
}
