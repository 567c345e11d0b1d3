/*
 * Fetches the candidate's application status from the repository and turns a successful response
 * into an ApplicationStatusUIModel. perform() delegates to execute(), so both entry points give
 * the same result. Repository failures are passed on through toFailure().
 */
package com.lorvonix.domain.usecase.checkapplicationstatus

import result.ApiResult
import result.toFailure
import app.extensions.orEmpty
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.ApplicationStatusType
import com.lorvonix.domain.model.uimodel.ApplicationStatusUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class CheckApplicationStatusUseCase(
        private val repository: CandidateRepository
) : BaseApiUseCase<ApplicationStatusUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<ApplicationStatusUIModel> = execute()

    /**
     * Takes no input. It makes one repository call per invocation and then branches on whether
     * that call succeeded or failed.
     */
    suspend fun execute(): ApiResult<ApplicationStatusUIModel> = when (val result = repository.checkApplicationStatus()) {
        is ApiResult.Success -> {
            // A success whose inner data is null counts as a failure with EmptyDataException, not
            // as a success.
            val response = result.data.data ?: return ApiResult.Failure(EmptyDataException)
            // Compares the status text with the enum constant names exactly, including letter
            // case. A missing or unmatched status falls back to NA.
            val statusType = ApplicationStatusType.values().find { it.name == response.status.orEmpty() }
                    ?: ApplicationStatusType.NA
            ApiResult.Success(
                    ApplicationStatusUIModel(
                            status = statusType,
                            title = response.title.orEmpty(),
                            message = response.message.orEmpty()
                    )
            )
        }
        is ApiResult.Failure -> result.toFailure()
    }

    companion object {
        const val TAG = "CheckApplicationUseCase"
    }
}
