/*
 * Retrieves the candidate's vehicle details from the repository and builds a UI model inside an
 * ApiResult. A success with null data yields a Failure carrying EmptyDataException. A repository
 * failure is passed on through toFailure. Plate, brand and model use orEmpty, and the year is
 * turned into display text before the model is built.
 */
package com.lorvonix.domain.usecase.getcandidatevehicleinfo

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.toFailure
import candidate.repository.CandidateRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CandidateVehicleInfoUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCandidateVehicleInfoUseCase(private val repository: CandidateRepository) :
    BaseApiUseCase<CandidateVehicleInfoUIModel, Unit>() {

    /**
     * Drops the Unit parameter and runs execute.
     */
    override suspend fun perform(param: Unit) = execute()

    @Suppress("ReturnCount")
    suspend fun execute(): ApiResult<CandidateVehicleInfoUIModel> {
        val result = repository.getCandidateVehicleInfo()
        return when (result) {
            is Success -> {
                val response = result.response
                val data = response.data
                    ?: return Failure(EmptyDataException)
                val year = data.year
                // Only a year above zero is shown as digits, e.g. 2019 becomes "2019". A zero,
                // negative or null year gives an empty string.
                val yearText = if (year.unboxIntOrZero() > 0) year.toString() else ""
                // The arguments are positional, so the order plate, year text, brand, model must
                // stay as it is.
                Success(
                    CandidateVehicleInfoUIModel(
                        data.plate.orEmpty(),
                        yearText,
                        data.brand.orEmpty(),
                        data.model.orEmpty()
                    )
                )
            }
            is Failure -> result.toFailure()
        }
    }

    companion object {
        const val TAG = "GetCandidateVehicleInfoUseCase"
    }
}
