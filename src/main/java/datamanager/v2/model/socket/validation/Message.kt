package datamanager.v2.model.socket.validation

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one nullable result list. Here message is a single object, not a list.
 */
data class Message(
    @b_2("result")
    val result: List<Result>?,
)
