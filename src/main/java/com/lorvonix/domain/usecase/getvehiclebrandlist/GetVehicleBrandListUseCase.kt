/*
 * Fetches vehicle brands from RemoteApi and maps each brand in the response to a
 * VehicleBrandUIModel with its code and name. perform is the BaseApiUseCase entry, takes a Unit
 * parameter and delegates to execute, which does both the mapping and the failure handling.
 */
package com.lorvonix.domain.usecase.getvehiclebrandlist

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.VehicleBrandUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.orEmpty
import app.remote2.RemoteApi
import result.ApiResult
import result.castFailure

class GetVehicleBrandListUseCase(
    private val repository: RemoteApi
) : BaseApiUseCase<List<VehicleBrandUIModel>, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<List<VehicleBrandUIModel>> = execute()

    suspend fun execute(): ApiResult<List<VehicleBrandUIModel>> {

        when (val result = repository.getVehicleBrands()) {

            is ApiResult.Success -> {

                // Null data fails with EmptyDataException, but data with a null brands list still
                // succeeds with an empty list. A response with three brands gives three models in
                // the order received.
                return result.value.data
                    ?.let { data ->
                        ApiResult.Success(
                            data.brands
                                ?.map {
                                    VehicleBrandUIModel(
                                        code = it.code.orEmpty(),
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
                // List<VehicleBrandUIModel> result type.
                return result.castFailure()
            }
        }
    }

    companion object {
        const val TAG = "GetVehicleBrandListUseCase"
    }
}
