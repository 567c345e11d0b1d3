package com.lorvonix.data.model.request

import H9.b_2
import com.lorvonix.data.model.Password
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData

/**
 * Not a data class, so toString prints no field values, password included.
 */
class LoginRequest(
    @b_2("gsm") private val gsm: String,
    @Password @b_2("password") private val password: String,
    @b_2("isDeviceChangeAccepted") private val isDeviceChangeAccepted: Boolean?,
    @b_2("device") private val device: DeviceData?,
    @b_2("app") private val app: AppData?
)
