/*
 * Loads the POS activation page texts from PosRepository and turns them into a
 * PosActivationPagesUiModel with an application form section and an application completed section.
 * The base class entry point perform hands off to execute, which makes one repository call per
 * invocation. A repository failure is passed on, a success without inner data becomes a failure
 * with EmptyDataException, and any other success is mapped field by field.
 */
package com.lorvonix.domain.usecase.posactivationpages

import result.ApiResult
import result.asFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.PosActivationApplicationCompletedDTO
import com.lorvonix.domain.model.uimodel.PosActivationApplicationFormDTO
import com.lorvonix.domain.model.uimodel.PosActivationMainContentDTO
import com.lorvonix.domain.model.uimodel.PosActivationPagesUiModel
import com.lorvonix.domain.model.uimodel.PosActivationTermsAndConditionsDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.orEmpty
import app.pos.PosRepository

class PosActivationPagesUseCase(
    private val repository: PosRepository
) : BaseApiUseCase<PosActivationPagesUiModel, Unit>() {

    /**
     * The Unit parameter carries nothing, so this only forwards to execute, and either entry point
     * gives the same result.
     */
    override suspend fun perform(param: Unit): ApiResult<PosActivationPagesUiModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<PosActivationPagesUiModel> {
        // Each call queries the repository again, because no result is cached here.
        return when (val result = repository.getActivationPages()) {
            is ApiResult.Success -> {
                // The response wraps its payload in a second data field, and only a null there is
                // treated as a failure, so a missing payload never reaches the mapping below.
                val pages = result.data.data ?: return ApiResult.Failure(EmptyDataException)
                // applicationForm and applicationCompletedPage may be null and are not checked.
                // Each field read below goes through safe calls and orEmpty instead, so a missing
                // section still builds a model.
                val applicationForm = pages.applicationForm
                val applicationCompletedPage = pages.applicationCompletedPage

                // Some source names differ from the DTO names: button becomes buttonText,
                // downloadButton becomes downloadButtonText and runButton becomes openButtonText.
                ApiResult.Success(
                    PosActivationPagesUiModel(
                        applicationForm = PosActivationApplicationFormDTO(
                            pageTitle = applicationForm?.pageTitle.orEmpty(),
                            title = applicationForm?.title.orEmpty(),
                            description = applicationForm?.description.orEmpty(),
                            mainContent = PosActivationMainContentDTO(
                                title = applicationForm?.mainContent?.title.orEmpty(),
                                bullets = applicationForm?.mainContent?.bullets.orEmpty()
                            ),
                            termsAndConditions = PosActivationTermsAndConditionsDTO(
                                title = applicationForm?.termsAndConditions?.title.orEmpty(),
                                body = applicationForm?.termsAndConditions?.body.orEmpty(),
                                agreementText = applicationForm?.termsAndConditions?.agreementText.orEmpty()
                            ),
                            buttonText = applicationForm?.button.orEmpty()
                        ),
                        applicationCompletedPage = PosActivationApplicationCompletedDTO(
                            pageTitle = applicationCompletedPage?.pageTitle.orEmpty(),
                            title = applicationCompletedPage?.title.orEmpty(),
                            mainContentDTO = PosActivationMainContentDTO(
                                title = applicationCompletedPage?.mainContent?.title.orEmpty(),
                                bullets = applicationCompletedPage?.mainContent?.bullets.orEmpty()
                            ),
                            info = applicationCompletedPage?.info.orEmpty(),
                            downloadButtonText = applicationCompletedPage?.downloadButton.orEmpty(),
                            openButtonText = applicationCompletedPage?.runButton.orEmpty()
                        )
                    )
                )
            }

            is ApiResult.Failure -> result.asFailure()
        }
    }

    companion object {
        const val TAG = "ActivatePosUseCase"
    }
}
