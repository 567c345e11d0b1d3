/*
 * Carries a nullable numeric code and an untyped, nullable message.
 */
package datamanager.v2.model.profile.detail.response

import annotations.FieldAlias

data class Error(
	@FieldAlias("error_code")
	val errorCode: Int?,
	@FieldAlias("error_message")
	val errorMessage: Any?
)
