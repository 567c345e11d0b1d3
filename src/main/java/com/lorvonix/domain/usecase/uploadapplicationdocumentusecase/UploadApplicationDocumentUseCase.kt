/*
 * Uploads an application document: the String parameter becomes the documentId of an
 * UploadDocumentationRequest sent through CandidateRepository. EmptyResultMapper then turns the
 * reply into an ApiResult<Unit>, and perform just forwards to execute.
 */
package com.lorvonix.domain.usecase.uploadapplicationdocumentusecase

import candidate.repository.CandidateRepository
import com.lorvonix.data.model.request.UploadDocumentationRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class UploadApplicationDocumentUseCase(
    private val repository: CandidateRepository
) : BaseApiUseCase<Unit, String>() {

    override suspend fun perform(parameter: String): ApiResult<Unit> =
        execute(parameter)

    suspend fun execute(
        parameter: String
    ): ApiResult<Unit> =
        EmptyResultMapper.toEmptyResult(
            repository.uploadDocumentation(
                UploadDocumentationRequest(
                    documentId = parameter
                )
            )
        )

    companion object {
        const val TAG = "UploadApplicationDocumentUseCase"
    }
}
