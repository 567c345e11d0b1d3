/*
 * Gson-mapped holder for AML status, risk and a status string; every field is nullable.
 */
package ai.amani.sdk.model.amani_events.profile_status

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("aml_status")
    val amlStatus: Boolean?,
    @SerializedName("risk")
    val risk: Int?,
    @SerializedName("status")
    val status: String?
)
