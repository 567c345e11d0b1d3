/*
 * Gson-mapped profile status with the same aml_status, risk and status keys as Message, plus
 * profile; every field is nullable.
 */
package ai.amani.sdk.model.amani_events.profile_status

import com.google.gson.annotations.SerializedName

data class ProfileStatus(
    @SerializedName("aml_status")
    val amlStatus: Boolean?,

    @SerializedName("risk")
    val risk: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("profile")
    val profile: String?,

    )
