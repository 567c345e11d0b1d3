/*
 * Request body pairing optional app and device data, which Gson writes under the keys app and
 * device.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData

class InitRequest(
        @SerializedName("app") private val app: AppData?,
        @SerializedName("device") private val device: DeviceData?
    )
