package com.lorvonix.domain.usecase.consentapplyagreement

import candidate.repository.CandidateRepository
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

/**
 * Calls `CandidateRepository.deleteCandidate()` and maps the result with `EmptyResultMapper`.
 */
class ConsentApplyAgreementUseCase(
    private val repository: CandidateRepository
) : BaseApiUseCase<Unit, Unit>() {

    /**
     * The Unit parameter carries nothing; perform and execute give the same mapped result.
     */
    override suspend fun perform(param: Unit) = execute()

    /** Call the repository and map the result with `EmptyResultMapper`. */
    suspend fun execute() =
        EmptyResultMapper.toEmptyResult(repository.deleteCandidate())

    companion object {
        // Constant name string for this use case.
        const val TAG = "ConsentApplyAgreementUseCase"
    }

}
