/*
 * Top-level step result socket payload carrying a list of step Message entries alongside profile
 * and type strings.
 */
package datamanager.v2.model.socket.step

import com.google.gson.annotations.SerializedName
import ai.amani.base.util.JSONConvertable

data class StepResultSocketModel(
    @SerializedName("message")
    val message: List<Message>?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("type")
    val type: String?
) : JSONConvertable
