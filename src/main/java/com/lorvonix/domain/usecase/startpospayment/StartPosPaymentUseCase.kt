/*
 * Starts a POS payment by reading the last known location and sending it to the POS repository in
 * one request. The request also carries the parameter's amounts, bridge and tunnel tolls, POS
 * version and trip id. The repository's answer is mapped to a payment DTO. perform, the base use
 * case entry point, only delegates to execute. A repository failure is passed on, and a success
 * without data becomes a failure carrying EmptyDataException.
 */
package com.lorvonix.domain.usecase.startpospayment

import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.asFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.entity.PosPayment
import com.lorvonix.data.model.entity.PosTollAmounts
import com.lorvonix.data.model.entity.StartPosPaymentData
import com.lorvonix.data.model.request.StartPosPaymentRequest
import com.lorvonix.domain.model.PosPaymentDTO
import com.lorvonix.domain.model.parammodel.StartPosPaymentParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.orEmpty
import app.location2.LatLon
import app.location2.LocationProvider
import app.pos.PosRepository

class StartPosPaymentUseCase(
    private val repository: PosRepository,
    private val locationProvider: LocationProvider
) : BaseApiUseCase<PosPaymentDTO, StartPosPaymentParameter>() {

    override suspend fun perform(
        parameter: StartPosPaymentParameter
    ): ApiResult<PosPaymentDTO> = execute(parameter)

    suspend fun execute(parameter: StartPosPaymentParameter): ApiResult<PosPaymentDTO> {
        // Only the first component of the fetched location result is kept; the second is ignored.
        val (location, _) = locationProvider.fetchLastLocation()
        // Unchecked cast that throws if the location is not a LatLon, including when it is null;
        // afterwards location is smart-cast so latitude and longitude can be read.
        location as LatLon

        // A repository Failure is retyped for the DTO result through asFailure, so no mapping runs
        // on that path.
        return when (
            val result = repository.startPayment(
                request = StartPosPaymentRequest(
                    posVersion = parameter.posVersion,
                    payment = PosPayment(
                        taximeterAmount = parameter.taximeterAmount,
                        extraAmount = parameter.extraAmount,
                        tolls = PosTollAmounts(
                            bridgeAmounts = parameter.bridgeTollAmounts,
                            tunnelAmounts = parameter.tunnelTollAmounts
                        )
                    ),
                    LocationData(location.latitude, location.longitude),
                    tripId = parameter.tripId
                )
            )
        ) {
            is Failure -> result.asFailure()
            is Success -> {
                // The elvis return exits execute early, so a success whose nested data is null is
                // reported as a failure.
                val data: StartPosPaymentData = result.data.data
                    ?: return Failure(EmptyDataException)

                // Only token and receiptUrl reach the DTO, each passed through the imported
                // orEmpty extension.
                Success(
                    data = PosPaymentDTO(
                        paymentToken = data.token.orEmpty(),
                        receiptUrl = data.receiptUrl.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Constants for this use case: a tag name and a currency code.
     */
    companion object {
        const val TAG = "StartPosPayment"
        const val CURRENCY = "TRY"
    }
}
