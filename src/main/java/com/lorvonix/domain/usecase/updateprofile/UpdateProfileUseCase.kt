/*
 * Builds a full profile update from the parameter model, splitting it into profile, payment and
 * vehicle request parts, and sends them in one repository call, returning only success or failure.
 * The birthdate is the one field whose text is reformatted, from the dotted date format to the
 * slash format. The payment provider is reduced to its type. The other fields are copied
 * unchanged.
 */
package com.lorvonix.domain.usecase.updateprofile

import com.lorvonix.data.model.request.Payment
import com.lorvonix.data.model.request.Profile
import com.lorvonix.data.model.request.UpdateProfileRequest
import com.lorvonix.data.model.request.Vehicle
import com.lorvonix.domain.model.parammodel.UpdateProfileParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.extensions.orEmpty
import app.socket3.DateFormats
import repository.ProfileRepository
import result.ApiResult

class UpdateProfileUseCase(
    private val repository: ProfileRepository
) : BaseApiUseCase<Unit, UpdateProfileParamModel>() {

    override suspend fun perform(param: UpdateProfileParamModel): ApiResult<Unit> = execute(param)

    suspend fun execute(model: UpdateProfileParamModel): ApiResult<Unit> {

        val profile = Profile(
            email = model.profile.email,
            gsm = model.profile.gsm,
            // Re-formats the birthdate from the dotted input format to the slash format
            birthdate = model.profile.birthdate.let {
                // If the dotted parse yields null, birthdate stays null rather than becoming
                // empty; orEmpty applies only to the formatted text.
                DateFormats.dotFormat.parse(it)?.let { date ->
                    DateFormats.slashFormat.format(date).orEmpty()
                }
            }
        )

        val payment = Payment(
            accountName = model.payment.accountName,
            provider = model.payment.provider.type,
            accountNo = model.payment.accountNo
        )

        val vehicle = Vehicle(
            taxiTypeId = model.vehicle.taxiTypeId,
            modelId = model.vehicle.modelId,
            plate = model.vehicle.plate
        )

        // All three parts always travel together in a single request, so a profile change also
        // resends the payment and vehicle data.
        return EmptyResultMapper.toEmptyResult(
            repository.updateProfile(
                UpdateProfileRequest(
                    profile = profile,
                    payment = payment,
                    vehicle = vehicle
                )
            )
        )
    }


    companion object {
        const val TAG = "UpdateProfileUseCase"
    }
}
