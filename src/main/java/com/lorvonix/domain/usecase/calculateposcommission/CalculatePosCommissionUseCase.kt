/*
 * Builds a commission request from the POS parameters, sends it through the POS repository and
 * turns the reply into a PosCommissionDTO holding the amount and its text form. perform delegates
 * to execute, so both entry points behave the same. A success with no payload becomes an
 * EmptyDataException failure, and a repository failure is converted with toFailure.
 */
package com.lorvonix.domain.usecase.calculateposcommission

import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.PosTollAmounts
import com.lorvonix.data.model.request.CalculatePosCommissionRequest
import com.lorvonix.domain.model.PosCommissionDTO
import com.lorvonix.domain.model.parammodel.CalculatePosCommissionParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.formatPriceNoDecimals
import app.extensions.unboxIntOrZero
import app.pos.PosRepository

class CalculatePosCommissionUseCase(
    private val repository: PosRepository,
) : BaseApiUseCase<PosCommissionDTO, CalculatePosCommissionParameter>() {
    
    override suspend fun perform(param: CalculatePosCommissionParameter): ApiResult<PosCommissionDTO> {
        return execute(param)
    }

    suspend fun execute(parameter: CalculatePosCommissionParameter): ApiResult<PosCommissionDTO> {
        // Bridge and tunnel toll amounts are grouped into one PosTollAmounts object, while the
        // taximeter and extra amounts are copied across as given.
        val req = CalculatePosCommissionRequest(
            taximeterAmount = parameter.taximeterAmount,
            extraAmount = parameter.extraAmount,
            tolls = PosTollAmounts(
                bridgeAmounts = parameter.bridgeTollAmounts,
                tunnelAmounts = parameter.tunnelTollAmounts
            )
        )

        return when (val result = repository.calculateCommission(req)) {
                is ApiResult.Success -> {
                    val payload = result.data.data ?: return ApiResult.Failure(EmptyDataException)
                    // The nullable commission amount goes through unboxIntOrZero, and that one Int
                    // feeds both the numeric field and the no-decimals text, so the two always
                    // describe the same value.
                    val commission = payload.commissionAmount.unboxIntOrZero()
                    
                    val dto = PosCommissionDTO(
                        commission = commission,
                        commissionText = commission.formatPriceNoDecimals()
                    )
                    ApiResult.Success(data = dto)
                }

                is ApiResult.Failure -> result.toFailure()
        }
    }

    internal companion object {
        const val TAG = "CalculatePosCommission"
        const val CURRENCY = "TRY"
    }
}
