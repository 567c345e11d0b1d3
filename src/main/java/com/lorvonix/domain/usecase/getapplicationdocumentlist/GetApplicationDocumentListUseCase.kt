/*
 * Loads the candidate's application documents from the repository and maps them into a list model
 * for display. perform ignores its Unit parameter and calls execute. A repository failure is
 * recast to this result type, and a success without data becomes an EmptyDataException failure.
 * Each document's raw status is resolved to an ApplicationDocumentStatusType, and the approval,
 * rejection and upload flags are derived from it.
 */
package com.lorvonix.domain.usecase.getapplicationdocumentlist

import app.extensions.isTrue
import app.extensions.orEmpty
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.ApplicationDocumentStatusType
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO
import com.lorvonix.domain.model.uimodel.ApplicationDocumentListUIModel
import com.lorvonix.domain.model.uimodel.ApplicationDocumentOptionDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.castFailure

class GetApplicationDocumentListUseCase(
    private val repository: CandidateRepository,
) : BaseApiUseCase<ApplicationDocumentListUIModel, Unit>() {
    companion object {
        const val TAG = "GetApplicationDocumentListUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<ApplicationDocumentListUIModel> = execute()

    suspend fun execute(): ApiResult<ApplicationDocumentListUIModel> {
        return when (val result = repository.getApplicationDocuments()) {
            is ApiResult.Success -> {
                // A null data body is reported as a failure rather than as an empty document list.
                val response = result.value.data ?: return ApiResult.Failure(
                    EmptyDataException
                )

                with(response) {
                    ApiResult.Success(
                        ApplicationDocumentListUIModel(
                            isCompletable = isCompletable.isTrue,
                            documents = documents?.map { doc ->
                                with(doc) {
                                    // Compares each enum entry's status with the document's own
                                    // status; an unmatched value yields null, which leaves all
                                    // three derived flags false.
                                    val status = ApplicationDocumentStatusType.values()
                                        .find { it.status == this.status }

                                    // The flags come only from the resolved status. For example,
                                    // REJECTED sets both isRejected and allowedToUpload, APPROVED
                                    // sets isApproved but not allowedToUpload, and NOT_UPLOADED
                                    // sets only allowedToUpload.
                                    ApplicationDocumentDTO(
                                        code = code.orEmpty(),
                                        title = title.orEmpty(),
                                        description = description.orEmpty(),
                                        isApproved = status == ApplicationDocumentStatusType.APPROVED,
                                        isRejected = status == ApplicationDocumentStatusType.REJECTED,
                                        allowedToUpload = status == ApplicationDocumentStatusType.NOT_UPLOADED ||
                                            status == ApplicationDocumentStatusType.REJECTED,
                                        types = types?.map {
                                            // Each option keeps only its code and title; a null
                                            // types list, like a null documents list, ends up as
                                            // an empty list through orEmpty.
                                            ApplicationDocumentOptionDTO(
                                                code = it.code.orEmpty(),
                                                title = it.title.orEmpty()
                                            )
                                        }.orEmpty()
                                    )
                                }
                            }.orEmpty()
                        )
                    )
                }
            }

            is ApiResult.Failure -> result.castFailure()
        }
    }
}
