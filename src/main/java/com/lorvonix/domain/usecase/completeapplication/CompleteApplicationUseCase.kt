package com.lorvonix.domain.usecase.completeapplication

import candidate.repository.CandidateRepository
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

/**
 * Completes the signup flow by submitting the application. Delegates to
 * `CandidateRepository.submitApplication()` and maps the result with `EmptyResultMapper`.
 */
class CompleteApplicationUseCase(
    private val repository: CandidateRepository,
) : BaseApiUseCase<Unit, Unit>() {

    /**
     * The Unit parameter carries nothing, so perform delegates straight to execute and both entry
     * points give the same mapped result.
     */
    override suspend fun perform(param: Unit) = execute()

    /** Submit the candidate's application and map the result with `EmptyResultMapper`. */
    suspend fun execute() =
        EmptyResultMapper.toEmptyResult(repository.submitApplication())

    companion object {
        // Constant name string for this use case.
        const val TAG = "CompleteApplicationUseCase"
    }
}
