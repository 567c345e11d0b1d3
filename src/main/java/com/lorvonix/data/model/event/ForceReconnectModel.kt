/*
 * Holds socket reconnect settings that Gson fills into a no-argument instance.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.SocketTransportType

class ForceReconnectModel {
    /**
     * A missing key leaves this false and the two fields below null.
     */
    @SerializedName("socketAllowUpgrades")
    var socketAllowUpgrades: Boolean = false

    @SerializedName("socketTransports")
    var socketTransports: List<SocketTransportType>? = null

    @SerializedName("socketUrl")
    var socketUrl: String? = null
}
