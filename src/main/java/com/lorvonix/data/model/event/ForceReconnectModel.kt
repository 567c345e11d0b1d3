package com.lorvonix.data.model.event

import H9.b_2
import com.lorvonix.data.model.entity.SocketTransportType

/**
 * Upgrades stay off and transports and URL stay null unless set.
 */
class ForceReconnectModel {
    @b_2("socketAllowUpgrades")
    var socketAllowUpgrades: Boolean = false

    @b_2("socketTransports")
    var socketTransports: List<SocketTransportType>? = null

    @b_2("socketUrl")
    var socketUrl: String? = null
}
