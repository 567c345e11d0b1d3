/*
 * Holds four nullable, untyped payload fields of a profile creation response, so callers must
 * check each value's runtime type.
 */
package datamanager.v2.model.profile.create.response

import annotations.FieldAlias

data class Extra(
    @FieldAlias("nvi_data_formatted") val nviDataFormatted: Any?,
    @FieldAlias("nvi_data_raw") val nviDataRaw: Any?,
    @FieldAlias("parameters") val parameters: Any?,
    @FieldAlias("stream") val stream: Any?
)
