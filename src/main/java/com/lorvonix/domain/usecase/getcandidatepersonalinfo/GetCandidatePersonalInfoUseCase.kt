/*
 * Loads the candidate's personal details from the repository and maps them into a UI model inside
 * an ApiResult. A success without data turns into a Failure with EmptyDataException. A repository
 * failure is forwarded through toFailure. Name, surname and email fall back through orEmpty, while
 * the region stays null when it is absent.
 */
package com.lorvonix.domain.usecase.getcandidatepersonalinfo

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.toFailure
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CandidatePersonalInfoUIModel
import com.lorvonix.domain.model.uimodel.RegionUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCandidatePersonalInfoUseCase(private val repository: CandidateRepository) :
    BaseApiUseCase<CandidatePersonalInfoUIModel, Unit>() {

    /**
     * Ignores the Unit parameter and delegates to execute.
     */
    override suspend fun perform(param: Unit) = execute()

    @Suppress("ReturnCount")
    suspend fun execute(): ApiResult<CandidatePersonalInfoUIModel> {
        val result = repository.getCandidatePersonalInfo()
        return when (result) {
            is Success -> {
                val response = result.response
                val personInfo = response.data
                    ?: return Failure(EmptyDataException)
                val region = personInfo.region
                val name = personInfo.name.orEmpty()
                val surname = personInfo.surname.orEmpty()
                val email = personInfo.email.orEmpty()
                // The region model is built only when a region is present, so a missing region
                // leaves the UI model's region null. Inside it, a missing id becomes 0 through
                // unboxIntOrZero and a missing name goes through orEmpty.
                val regionUIModel = region?.let {
                    RegionUIModel(
                        it.id.unboxIntOrZero(),
                        it.name.orEmpty()
                    )
                }
                val personalInfoUIModel =
                    CandidatePersonalInfoUIModel(name, surname, email, regionUIModel)
                Success(personalInfoUIModel)
            }
            is Failure -> result.toFailure()
        }
    }

    companion object {
        const val TAG = "GetCandidatePersonalInfoUseCase"
    }
}
