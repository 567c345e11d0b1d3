/*
 * Socket transport kinds, which Gson reads and writes under the upper-case names shown.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

enum class SocketTransportType {
    @SerializedName("POLLING")
    POLLING,
    @SerializedName("WEBSOCKET")
    WEBSOCKET
}
