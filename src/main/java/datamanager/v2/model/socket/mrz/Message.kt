package datamanager.v2.model.socket.mrz

import com.google.gson.annotations.SerializedName as b_2

/**
 * page is typed Any?, so its shape is unchecked and readers must cast it.
 */
data class Message (
	@b_2("document") val document: String?,
	@b_2("page") val page: Any?,
	@b_2("profile") val profile: String?,
	@b_2("result") val result: Result?
)
