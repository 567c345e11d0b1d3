/*
 * Fetches the vehicle models of one brand from RemoteApi and maps each one to a VehicleUIModel
 * that carries only its name. perform takes the brand code as a String and delegates to execute.
 * execute builds the request, calls the repository and maps either the success or the failure.
 */
package com.lorvonix.domain.usecase.getvehiclemodellist

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.GetVehicleModelListRequest
import com.lorvonix.domain.model.uimodel.VehicleUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.orEmpty
import app.remote2.RemoteApi
import result.ApiResult
import result.castFailure

class GetVehicleModelListUseCase(
    private val repository: RemoteApi
) : BaseApiUseCase<List<VehicleUIModel>, String>() {

    override suspend fun perform(param: String): ApiResult<List<VehicleUIModel>> = execute(param)

    suspend fun execute(
        brandCode: String?
    ): ApiResult<List<VehicleUIModel>> {

        // perform always passes a non-null String, but execute also accepts null. On a direct
        // execute call, a null brand code goes through orEmpty before the request is built.
        val request = GetVehicleModelListRequest(brandCode.orEmpty())

        when (val result = repository.getVehicleModelList(request)) {

            is ApiResult.Success -> {

                // Null data fails with EmptyDataException. A null models list succeeds as an empty
                // list, so the caller sees the same result as for a brand with no models.
                return result.value.data
                    ?.let { data ->
                        ApiResult.Success(
                            data.models
                                ?.map {
                                    VehicleUIModel(
                                        name = it.name.orEmpty()
                                    )
                                }
                                ?: emptyList()
                        )
                    }
                    ?: ApiResult.Failure(EmptyDataException)
            }

            is ApiResult.Failure -> {

                // The repository failure is passed on through castFailure so it fits the
                // List<VehicleUIModel> result type.
                return result.castFailure()
            }
        }
    }

    companion object {
        const val TAG = "GetVehicleModelListUseCase"
    }
}
