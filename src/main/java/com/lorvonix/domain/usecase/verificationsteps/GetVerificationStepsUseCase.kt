/*
 * Loads verification steps from ProfileRepository using the failed and reference-photo flags. On
 * success it builds VerificationSteps from an overall AttemptResult, the info text and one
 * VerificationStep per returned item. Both the overall status and each step status are matched by
 * code, with FAILED as the fallback. A step's position in the list is its id and decides whether
 * it is the last item.
 */
package com.lorvonix.domain.usecase.verificationsteps

import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.verifyprofile.base.AttemptResult
import app.verifyprofile.base.StepStatus
import com.lorvonix.data.model.request.GetVerificationStepsRequest
import com.lorvonix.domain.model.parammodel.GetVerificationStepsParameters
import com.lorvonix.domain.model.uimodel.VerificationStep
import com.lorvonix.domain.model.uimodel.VerificationSteps
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import repository.ProfileRepository
import result.ApiResult
import result.returnOnSuccess

class GetVerificationStepsUseCase(
    private val repository: ProfileRepository
) : BaseApiUseCase<VerificationSteps, GetVerificationStepsParameters>() {

    override suspend fun perform(
        parameter: GetVerificationStepsParameters
    ): ApiResult<VerificationSteps> =
        execute(parameter)

    suspend fun execute(
        parameters: GetVerificationStepsParameters
    ): ApiResult<VerificationSteps> =
        repository.getVerificationSteps(
            request = GetVerificationStepsRequest(
                failed = parameters.failed,
                isReferencePhotoVerification = parameters.isReferencePhotoVerification
            )
        ).returnOnSuccess { data ->
            val attemptResult =
                AttemptResult.values().firstOrNull { attemptResult ->
                    attemptResult.code == data?.status.unboxIntOrZero()
                } ?: AttemptResult.FAILED
            val description = data?.infoText.orEmpty()
            val verificationSteps =
                data?.verifySteps?.mapIndexed { index, verifyStepsItem ->
                    val isActive = verifyStepsItem.isCurrent.isTrue()
                    // Here data is non-null because verifySteps was reached through it. With three
                    // steps, only index 2 counts as last.
                    val isLast = index == data.verifySteps.lastIndex
                    // lastTryVisible is true only when the final step is also the current one, so
                    // a current step at index 0 of three does not show it.
                    val isLastActive = isActive && isLast
                    VerificationStep(
                        id = index,
                        text = verifyStepsItem.text.orEmpty(),
                        verifyStatus = StepStatus.values().firstOrNull { stepStatus ->
                            stepStatus.code == verifyStepsItem.stepStatus.unboxIntOrZero()
                        } ?: StepStatus.FAILED,
                        isNextStep = isActive,
                        isLastItem = isLast,
                        lastTryVisible = isLastActive
                    )
                }.orEmpty()
            VerificationSteps(
                steps = verificationSteps,
                totalStatus = attemptResult,
                infoText = description
            )
        }

    companion object {
        private const val TAG = "GetVerificationStepsUseCase"
    }
}
