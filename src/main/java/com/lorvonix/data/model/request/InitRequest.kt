package com.lorvonix.data.model.request

import H9.b_2
import com.lorvonix.data.model.entity.AppData
import com.lorvonix.data.model.entity.DeviceData

/**
 * Both parts are nullable and neither is checked before being stored.
 */
class InitRequest(
        @b_2("app") private val app: AppData?,
        @b_2("device") private val device: DeviceData?
    )
