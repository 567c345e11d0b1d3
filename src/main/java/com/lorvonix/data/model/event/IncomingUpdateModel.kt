package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class IncomingUpdateModel {
    /**
     * Defaults to 0, which is also the id of PRIORITY.
     */
    @SerializedName("reason")
    var reason: Int = 0

    // The reason id widened to Long, as AvailMismatchUseCase relays each update.
    fun toLong(): Long = reason.toLong()
}
