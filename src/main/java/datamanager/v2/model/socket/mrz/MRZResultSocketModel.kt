package datamanager.v2.model.socket.mrz

import com.google.gson.annotations.SerializedName as b_2
import ai.amani.base.util.JSONConvertable

/**
 * Every field is nullable, so readers must handle a missing message, profile or type.
 */
data class MRZResultSocketModel (
	@b_2("message") val message: Message?,
	@b_2("profile") val profile: String?,
	@b_2("type") val type: String?
):JSONConvertable
