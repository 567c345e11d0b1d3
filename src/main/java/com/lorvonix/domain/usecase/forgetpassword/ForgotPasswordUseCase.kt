/*
 * Sends a forgot-password request for a phone number through the auth repository and turns the
 * reply into a UI model holding a countdown in seconds. perform passes its input straight to
 * execute, which builds the request, checks the success payload, and either maps it or forwards
 * the failure.
 */
package com.lorvonix.domain.usecase.forgetpassword

import app.extensions.unboxIntOrZero
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.ForgotPasswordRequest
import com.lorvonix.domain.model.uimodel.ForgotPasswordUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure
import app.auth.repository.AuthRepository

class ForgotPasswordUseCase(private val repository: AuthRepository) : BaseApiUseCase<ForgotPasswordUIModel, String>(){

    companion object{
        const val TAG = "ForgotPasswordUseCase"
    }

    override suspend fun perform(input: String): ApiResult<ForgotPasswordUIModel> {
        return execute(input)
    }

    suspend fun execute(input: String): ApiResult<ForgotPasswordUIModel>{
        val request = ForgotPasswordRequest(phone = input)
        val result = repository.forgotPassword(request)
        return if(result is ApiResult.Success){
            // A successful call whose inner data is null is still reported as a failure with
            // EmptyDataException.
            if(result.data.data == null){
                ApiResult.Failure(EmptyDataException)
            }else{
                // maps the response data to the UI model
                val timeInSecond = result.data.data?.timespan.unboxIntOrZero() /1000
                // Integer division by 1000 truncates the timespan, so 90500 gives 90.
                ApiResult.Success(ForgotPasswordUIModel(timeInSecond))
            }
        }else{
            result.toFailure()
        }
    }

}
