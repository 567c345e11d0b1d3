/*
 * Fetches MiriNia data from TripApi and maps it to a MiriNiaDTO with the injected MiriNiaMapper.
 * perform ignores its Unit parameter and forwards to execute. A success whose data is null becomes
 * an EmptyDataException failure.
 */
package com.lorvonix.domain.usecase.stopregionchoice

import api.TripApi
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.MiriNiaDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper
import result.ApiResult
import result.toFailure

class StopMiriNiaUseCase constructor(private val repository: TripApi, private val miriNiaMapper: MiriNiaMapper) :
    BaseApiUseCase<MiriNiaDTO, Unit>() {

    companion object {
        private const val TAG = "StopMiriNiaUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<MiriNiaDTO> {
        // The Unit parameter carries nothing, so execute takes no arguments.
        return execute()
    }

    suspend fun execute(): ApiResult<MiriNiaDTO> {
        // A failure is passed on through toFailure so it fits the MiriNiaDTO result type.
        return when (val result = repository.getMiriNia()) {
            is ApiResult.Failure -> result.toFailure()
            is ApiResult.Success -> {
                val data = result.value.data
                // Checked before mapping, so toMiriNiaDTO is only reached with non-null data.
                if (data == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    ApiResult.Success(miriNiaMapper.toMiriNiaDTO(data))
                }
            }
        }
    }
}
