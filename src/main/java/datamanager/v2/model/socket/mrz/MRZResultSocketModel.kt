/*
 * Gson model of an MRZ socket payload with nullable message, profile and type fields, implementing
 * JSONConvertable.
 */
package datamanager.v2.model.socket.mrz

import com.google.gson.annotations.SerializedName
import ai.amani.base.util.JSONConvertable

data class MRZResultSocketModel (
	@SerializedName("message") val message: Message?,
	@SerializedName("profile") val profile: String?,
	@SerializedName("type") val type: String?
):JSONConvertable
