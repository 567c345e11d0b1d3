/*
 * Types the DataResponse payload of this wrapper as SendOTPData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SendOTPData

class SendOTPResponse : DataResponse<SendOTPData>()
