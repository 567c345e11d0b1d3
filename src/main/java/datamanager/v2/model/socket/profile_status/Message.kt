package datamanager.v2.model.socket.profile_status

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle a missing status or risk.
 */
data class Message(
    @b_2("aml_status")
    val amlStatus: Boolean?,
    @b_2("risk")
    val risk: Int?,
    @b_2("status")
    val status: String?
)
