/*
 * Gson request body of three nullable consent flags for SMS, email and notifications; with Gson's
 * default settings a null flag is left out of the JSON.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class UpdateCommunicationPrefRequest(
    @SerializedName("isSmsAccepted")
    private val isSmsAccepted: Boolean?,
    @SerializedName("isEmailAccepted")
    private val isEmailAccepted: Boolean?,
    @SerializedName("isNotificationAccepted")
    private val isNotificationAccepted: Boolean?
)
