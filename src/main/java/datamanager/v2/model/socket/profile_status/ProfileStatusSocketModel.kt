package datamanager.v2.model.socket.profile_status

import com.google.gson.annotations.SerializedName as b_2
import ai.amani.base.util.JSONConvertable

/**
 * The Message here is the profile_status one, not the step Message.
 */
data class ProfileStatusSocketModel(
    @b_2("message")
    val message: Message?,
    @b_2("profile")
    val profile: String?,
    @b_2("type")
    val type: String?
) : JSONConvertable
