/*
 * Sends a list of zone strings to TripApi.getMiriNiaZones and converts the reply into a MiriNiaDTO
 * through MiriNiaMapper. A success without data becomes an EmptyDataException failure, and API
 * failures are passed on through toFailure.
 */
package com.lorvonix.domain.usecase.createregionchoice

import api.TripApi
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.MiriNiaZonesRequest
import com.lorvonix.domain.model.uimodel.MiriNiaDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper
import result.ApiResult
import result.toFailure

class CreateMiriNiaUseCase(
    private val repository: TripApi,
    private val miriNiaMapper: MiriNiaMapper
) : BaseApiUseCase<MiriNiaDTO, List<String>>() {

    companion object {
        private const val TAG = "CreateMiriNiaUseCase"
    }

    /**
     * The BaseApiUseCase entry point, which forwards to execute.
     */
    override suspend fun perform(param: List<String>): ApiResult<MiriNiaDTO> {
        return execute(param)
    }

    suspend fun execute(miriNiaZones: List<String>): ApiResult<MiriNiaDTO> {
        // The list is sent as given, so an empty list still makes the call.
        val request = MiriNiaZonesRequest(zones = miriNiaZones)
        val result = repository.getMiriNiaZones(request)
        // Only non-null data reaches miriNiaMapper.
        return when (result) {
            is ApiResult.Success -> result.data.data?.let {
                ApiResult.Success(
                    miriNiaMapper.toMiriNiaDTO(it)
                )
            } ?: run {
                ApiResult.Failure(EmptyDataException)
            }
            is ApiResult.Failure -> toFailure(result)
        }
    }
}
