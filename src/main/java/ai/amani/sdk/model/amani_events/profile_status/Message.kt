package ai.amani.sdk.model.amani_events.profile_status

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the same keyed fields as ProfileStatus, but without profile; all nullable.
 */
data class Message(
    @b_2("aml_status")
    val amlStatus: Boolean?,
    @b_2("risk")
    val risk: Int?,
    @b_2("status")
    val status: String?
)
