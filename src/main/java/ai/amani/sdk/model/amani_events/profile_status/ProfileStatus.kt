package ai.amani.sdk.model.amani_events.profile_status

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default, so constructing this requires all four values.
 */
data class ProfileStatus(
    @b_2("aml_status")
    val amlStatus: Boolean?,

    @b_2("risk")
    val risk: Int?,

    @b_2("status")
    val status: String?,

    @b_2("profile")
    val profile: String?,

    )
