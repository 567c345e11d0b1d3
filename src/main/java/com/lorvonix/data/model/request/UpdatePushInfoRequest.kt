/*
 * Gson request body registering a push token with its device type and service provider; any null
 * field is omitted under Gson's default settings.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class UpdatePushInfoRequest(
    @SerializedName("token")
    private val token: String?,
    @SerializedName("deviceType")
    private val deviceType: String?,
    @SerializedName("deviceServiceProvider")
    private val deviceServiceProvider: String?
)
