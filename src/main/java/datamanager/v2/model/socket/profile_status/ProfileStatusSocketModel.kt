/*
 * Top-level profile status socket payload that Gson maps from JSON: the nested Message plus
 * profile and type strings, all nullable.
 */
package datamanager.v2.model.socket.profile_status

import com.google.gson.annotations.SerializedName
import ai.amani.base.util.JSONConvertable

data class ProfileStatusSocketModel(
    @SerializedName("message")
    val message: Message?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("type")
    val type: String?
) : JSONConvertable
