package datamanager.v2.model.socket.step

import com.google.gson.annotations.SerializedName as b_2
import ai.amani.base.util.JSONConvertable

/**
 * message holds step Messages and may be null or an empty list.
 */
data class StepResultSocketModel(
    @b_2("message")
    val message: List<Message>?,
    @b_2("profile")
    val profile: String?,
    @b_2("type")
    val type: String?
) : JSONConvertable
