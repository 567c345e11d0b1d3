/*
 * Fetches zone data for a list of H3 indexes through the cached trip API call and maps it to a
 * MiriNiaDTO. The when on the API result passes failures on through castFailure. A success with
 * null data becomes an EmptyDataException failure, and any other success goes to the injected
 * mapper.
 */
package com.lorvonix.domain.usecase.updateregionchoice

import api.TripApi
import result.ApiResult
import result.castFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.MiriNiaZonesRequest
import com.lorvonix.domain.model.uimodel.MiriNiaDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper

class UpdateMiriNiaUseCase(
    private val repository: TripApi,
    private val miriNiaMapper: MiriNiaMapper
) : BaseApiUseCase<MiriNiaDTO, List<String>>() {

    override suspend fun perform(param: List<String>): ApiResult<MiriNiaDTO> = execute(param)

    suspend fun execute(h3Indexes: List<String>): ApiResult<MiriNiaDTO> =
        when (val result = repository.getMiriNiaZonesCached(MiriNiaZonesRequest(zones = h3Indexes))) {
            is ApiResult.Failure -> castFailure(result)
            is ApiResult.Success -> {
                val data = result.value.data
                // A success with no data still counts as a failure, so callers only ever receive
                // Success with mapped data.
                if (data == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    ApiResult.Success(miriNiaMapper.toMiriNiaDTO(data))
                }
            }
        }

    companion object {
        private const val TAG = "UpdateMiriNiaUseCase"
    }
}
