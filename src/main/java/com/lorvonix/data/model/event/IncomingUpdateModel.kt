package com.lorvonix.data.model.event

import H9.b_2

class IncomingUpdateModel {
    /**
     * Defaults to 0, which is also the id of PRIORITY.
     */
    @b_2("reason")
    var reason: Int = 0
}
