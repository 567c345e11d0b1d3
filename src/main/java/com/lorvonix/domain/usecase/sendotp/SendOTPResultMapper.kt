/*
 * Converts a repository result that wraps a send-OTP payload into a UI result. Failures pass
 * through unchanged, and a missing payload becomes a failure.
 */
package com.lorvonix.domain.usecase.sendotp

import app.extensions.unboxIntOrZero
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.SendOTPData
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.uimodel.OTPUIModel
import result.ApiResult
import result.castFailure

object SendOTPResultMapper {
    fun map(result: ApiResult<DataResponse<SendOTPData>>): ApiResult<OTPUIModel> = when (result) {
        is ApiResult.Success -> {
            // The first data is the response wrapper, and the inner data is the payload that may
            // be null.
            val data = result.data.data
            if (data == null) {
                // A success without a payload becomes an EmptyDataException failure, so no Success
                // is built from null.
                ApiResult.Failure(EmptyDataException)
            } else {
                // Integer division by 1000 drops the remainder, so a timespan of 90500 yields 90.
                ApiResult.Success(
                    OTPUIModel(
                        data.timespan.unboxIntOrZero() / 1000
                    )
                )
            }
        }
        is ApiResult.Failure -> result.castFailure()
    }
}
