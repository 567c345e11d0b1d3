/*
 * Fetches the verification flow from ProfileRepository and, on success, maps it to a
 * VerificationFlowUIModel that holds only whether a reference photo exists. perform ignores its
 * Unit parameter and calls execute.
 */
package com.lorvonix.domain.usecase.verificationsteps

import app.extensions.isTrue
import com.lorvonix.domain.model.uimodel.VerificationFlowUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import repository.ProfileRepository
import result.ApiResult
import result.returnOnSuccess

class GetVerificationFlowUseCase(
    private val repository: ProfileRepository
) : BaseApiUseCase<VerificationFlowUIModel, Unit>() {

    override suspend fun perform(
        parameter: Unit
    ) = execute()

    suspend fun execute(): ApiResult<VerificationFlowUIModel> =
        repository.getVerificationFlow().returnOnSuccess { data ->
            VerificationFlowUIModel(
                isReferencePhotoExist = data?.isReferencePhotoExists.isTrue()
            )
        }

    companion object {
        private const val TAG = "GetVerificationFlowUseCase"
    }
}
