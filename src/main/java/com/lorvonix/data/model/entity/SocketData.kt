/*
 * Socket connection settings read from JSON: a URL, version, transport list, retry delay and
 * upgrade limits. It is a plain class, so instances compare by reference, and any field may be
 * null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class SocketData(
    @SerializedName("allowUpgrade") val allowUpgrade: Boolean?,
    @SerializedName("retryDelay") val retryDelay: Long?,
    @SerializedName("transports") val transports: List<SocketTransportType>?,
    @SerializedName(
        "upgradeErrorLimit"
    ) val upgradeErrorLimit: Int?,
    @SerializedName("upgradeThreshold") val upgradeThreshold: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("version") val version: String?
)
