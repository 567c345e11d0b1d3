/*
 * Converts a repository result carrying Amani initialisation data into a result carrying the UI
 * model; both Amani token use cases here pass their repository result through it.
 */
package com.lorvonix.domain.usecase.getamanitoken

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.AmaniInitData
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import result.ApiResult
import result.toFailure

object GetAmaniTokenResultMapper {

    /**
     * A success with null inner data becomes a failure with EmptyDataException. Otherwise each
     * nullable field is defaulted through orEmpty or unboxIntOrZero, and any non-success result is
     * converted with toFailure.
     */
    internal fun resultMapper(result: ApiResult<DataResponse<AmaniInitData>>): ApiResult<AmaniInitInfoUIModel>{
        return if (result is ApiResult.Success){
            if(result.data.data == null){
                ApiResult.Failure(EmptyDataException)
            }else{
                //returns UI Data model
                ApiResult.Success(AmaniInitInfoUIModel(
                    token = result.data.data?.token.orEmpty(),
                    gsm = result.data.data?.gsm.orEmpty(),
                    id = result.data.data?.id.orEmpty(),
                    amaniId = result.data.data?.amaniId.unboxIntOrZero()
                ))
            }
        }else{
            result.toFailure()
        }
    }

}
