/*
 * Fetches the detail of one application document by its code from the candidate repository and
 * maps the response into a display model. perform forwards its String parameter to execute, which
 * wraps it as the request's documentId. A repository failure is recast to this result type, and a
 * success without data is returned as an EmptyDataException failure.
 */
package com.lorvonix.domain.usecase.getapplicationdocumentdetail

import app.extensions.isTrue
import app.extensions.orEmpty
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.GetApplicationDocumentRequest
import com.lorvonix.domain.model.DocumentUploadType
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDetailUIModel
import com.lorvonix.domain.model.uimodel.DocumentExternalLinkDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.castFailure

class GetApplicationDocumentDetailUseCase(
    private val repository: CandidateRepository,
) : BaseApiUseCase<ApplicationDocumentDetailUIModel, String>() {
    companion object {
        const val TAG = "GetApplicationDocumentDetailUseCase"
    }

    override suspend fun perform(param: String): ApiResult<ApplicationDocumentDetailUIModel> = execute(
        param
    )

    suspend fun execute(typeCode: String): ApiResult<ApplicationDocumentDetailUIModel> {
        val requestBody = GetApplicationDocumentRequest(
            documentId = typeCode,
        )

        return when (val result = repository.getApplicationDocumentDetail(requestBody)) {
            is ApiResult.Success -> {
                // A Success whose data is null becomes a Failure, so callers never receive a model
                // built from a missing body.
                val response = result.value.data ?: return ApiResult.Failure(
                    EmptyDataException
                )

                with(response) {
                    // Each nullable field is normalized with orEmpty or isTrue; externalLink is
                    // always built, even when the response has none. showButtonText is derived
                    // rather than read, true only when buttonText after orEmpty is non-empty.
                    ApiResult.Success(
                        ApplicationDocumentDetailUIModel(
                            code = code.orEmpty(),
                            title = title.orEmpty(),
                            detail = detail.orEmpty(),
                            imageUrl = imageUrl.orEmpty(),
                            isDoubleSided = isDoubleSided.isTrue,
                            uploadType = DocumentUploadType.values().find {
                                // Compares each DocumentUploadType's type with the response value;
                                // if none matches, uploadType is left null instead of failing.
                                it.type == uploadType
                            },
                            externalLink = DocumentExternalLinkDTO(
                                text = externalLink?.text.orEmpty(),
                                url = externalLink?.url.orEmpty(),
                            ),
                            buttonText = buttonText.orEmpty(),
                            showButtonText = buttonText.orEmpty().isNotEmpty(),
                        )
                    )
                }
            }

            is ApiResult.Failure -> result.castFailure()
        }
    }
}
