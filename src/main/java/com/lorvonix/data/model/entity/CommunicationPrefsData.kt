/*
 * Three opt-in flags for email, notification and SMS contact; each is null when its key is absent
 * or null in the JSON.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class CommunicationPrefsData {
    @SerializedName("isEmailAccepted") val isEmailAccepted: Boolean? = null

    @SerializedName("isNotificationAccepted") val isNotificationAccepted: Boolean? = null

    @SerializedName("isSmsAccepted") val isSmsAccepted: Boolean? = null
}
