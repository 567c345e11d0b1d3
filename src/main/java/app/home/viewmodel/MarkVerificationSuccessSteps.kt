/*
 * Fetches verification steps for a non-failed attempt, passing isVerified as the reference-photo
 * verification flag.
 */
package app.home.viewmodel

import com.lorvonix.domain.model.parammodel.GetVerificationStepsParameters

suspend fun HomeViewModel.markVerificationSuccessSteps(isVerified: Boolean) =
    getVerificationStepsUseCase.executeApi(
        GetVerificationStepsParameters(
            failed = false,
            isReferencePhotoVerification = isVerified
        )
    )
