/*
 * Login request body sending the phone number under gsm and the password, plus an optional
 * device-change acceptance flag and optional device and app data.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.Password
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData

class LoginRequest(
    @SerializedName("gsm") private val gsm: String,
    @Password @SerializedName("password") private val password: String,
    @SerializedName("isDeviceChangeAccepted") private val isDeviceChangeAccepted: Boolean?,
    @SerializedName("device") private val device: DeviceData?,
    @SerializedName("app") private val app: AppData?
)
