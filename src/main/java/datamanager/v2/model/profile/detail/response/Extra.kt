/*
 * Groups four untyped, nullable values, each tagged through FieldAlias with its own snake_case
 * key.
 */
package datamanager.v2.model.profile.detail.response

import annotations.FieldAlias

data class Extra(
	@FieldAlias("nvi_data_formatted")
	val nviDataFormatted: Any?,
	@FieldAlias("nvi_data_raw")
	val nviDataRaw: Any?,
	@FieldAlias("parameters")
	val parameters: Any?,
	@FieldAlias("stream")
	val stream: Any?
)
